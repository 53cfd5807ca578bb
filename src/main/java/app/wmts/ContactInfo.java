package app.wmts;

import app.xml.XmlElement;

/**
 * Holds a contact's telephone and address objects, each assigned from setProperty by name; a
 * repeated name replaces the previous object and other names are ignored.
 */
public class ContactInfo extends XmlElement {

  public Telephone phone;
  public Address address;

  public Address getAddress() {
    return address;
  }

  public Telephone getPhone() {
    return phone;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("Phone")) {
      phone = (Telephone) value;
    } else if (name.equals("Address")) {
      address = (Address) value;
    }
  }
}
