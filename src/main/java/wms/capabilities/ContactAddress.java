/*
 * Keeps the parts of a contact postal address, each stored as it arrives from its own property
 * name. Names that match none of these are ignored.
 */
package wms.capabilities;

import xml.XmlNode;

public class ContactAddress extends XmlNode {
	public String addressType;
	public String address;
	public String city;
	public String stateOrProvince;
	public String postCode;
	public String country;

	@Override
	public void setProperty(String property, Object value) {
		// The tests are exact and case-sensitive, so "city" does not fill city. A repeated name
		// replaces the earlier value.
		if (property.equals("Address")) 
			address = (String)value;
		else if (property.equals("AddressType")) 
			addressType = (String)value;
		else if (property.equals("City")) 
			city = (String)value;
		else if (property.equals("StateOrProvince")) 
			stateOrProvince = (String)value;
		else if (property.equals("PostCode")) 
			postCode = (String)value;
		else if (property.equals("Country")) 
			country = (String)value;
	}

	public String getAddress() {
		return address;
	}
	
	public String getAddressType() {
		return addressType;
	}

	public String getCity() {
		return city;
	}
	
	public String getCountry() {
		return country;
	}
	
	public String getPostCode() {
		return postCode;
	}

	public String getStateOrProvince() {
		return stateOrProvince;
	}
}
