/*
 * Collects the parts of a postal and e-mail address from named values given to setProperty.
 * Repeatable entries (delivery points, postal codes, countries and e-mail addresses) accumulate in
 * lists that start empty. City and administrative area are single strings, so a later value
 * replaces an earlier one.
 */
package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class Address extends XmlElement {

  public List<String> deliveryPoints = new ArrayList<>();
  public String city;
  public String administrativeArea;
  public List<String> postalCodes = new ArrayList<>();
  public List<String> countries = new ArrayList<>();
  public List<String> emails = new ArrayList<>();

  public String getAdministrativeArea() {
    return administrativeArea;
  }

  public String getCity() {
    return city;
  }

  public List<String> getCountries() {
    return countries;
  }

  public List<String> getDeliveryPoints() {
    return deliveryPoints;
  }

  public List<String> getEmails() {
    return emails;
  }

  public List<String> getPostalCodes() {
    return postalCodes;
  }

  @Override
  public void setProperty(String name, Object value) {
    // Every value is cast to String; names that match none of these branches are ignored without
    // error.
    if (name.equals("DeliveryPoint")) {
      deliveryPoints.add((String) value);
    } else if (name.equals("City")) {
      city = (String) value;
    } else if (name.equals("AdministrativeArea")) {
      administrativeArea = (String) value;
    } else if (name.equals("PostalCode")) {
      postalCodes.add((String) value);
    } else if (name.equals("Country")) {
      countries.add((String) value);
    } else if (name.equals("ElectronicMailAddress")) {
      emails.add((String) value);
    }
  }
}
