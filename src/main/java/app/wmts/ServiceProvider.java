/*
 * Keeps the provider name, read as text, and the contact section, read as a ServiceContact through
 * Capabilities.TYPES. Attributes and other children are ignored, and a repeated element overwrites
 * the earlier one.
 */
package app.wmts;

import app.xml.XmlElement;

public class ServiceProvider extends XmlElement {

  public String providerName;
  public ServiceContact serviceContact;

  public String getProviderName() {
    return providerName;
  }

  public ServiceContact getServiceContact() {
    return serviceContact;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("ProviderName")) {
      providerName = (String) value;
    } else if (name.equals("ServiceContact")) {
      serviceContact = (ServiceContact) value;
    }
  }
}
