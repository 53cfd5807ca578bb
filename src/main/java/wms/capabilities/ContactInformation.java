/*
 * Records a contact person and organization from the matching properties, ignoring all other
 * names.
 */
package wms.capabilities;

import xml.XmlNode;

public class ContactInformation extends XmlNode {
	public String contactPerson;
	public String contactOrganization;

	@Override
	public void setProperty(String property, Object value) {
		// A second ContactPerson or ContactOrganization overwrites the first; the casts throw if a
		// value is not a String.
		if (property.equals("ContactPerson"))
			contactPerson = (String)value;
		else if (property.equals("ContactOrganization"))
			contactOrganization = (String)value;
	}

	public String getContactOrganization() {
		return contactOrganization;
	}
	
	public String getContactPerson() {
		return contactPerson;
	}
}
