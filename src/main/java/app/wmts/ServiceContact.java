package app.wmts;

import app.xml.XmlElement;

/**
 * Records the contact person for a service: individual and position names as plain strings and a
 * nested ContactInfo that holds telephone and address. Each name overwrites its field, so only the
 * last value of each kind is kept.
 */
public class ServiceContact extends XmlElement {

  public String individualName;
  public String positionName;
  public ContactInfo contactInfo;

  public ContactInfo getContactInfo() {
    return contactInfo;
  }

  public String getIndividualName() {
    return individualName;
  }

  public String getPositionName() {
    return positionName;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("IndividualName")) {
      individualName = (String) value;
    } else if (name.equals("PositionName")) {
      positionName = (String) value;
    } else if (name.equals("ContactInfo")) {
      contactInfo = (ContactInfo) value;
    }
  }
}
