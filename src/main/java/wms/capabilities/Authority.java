/*
 * Stores an authority name from the "authority" property and an identifier from the node's text
 * content. Any other property name is ignored.
 */
package wms.capabilities;

import xml.XmlNode;

public class Authority extends XmlNode {
	public String authorityName;
	public String identifier;
	
	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("authority")) {
			authorityName = (String)value;
		}
	}

	@Override
	public void setText(String value) {
		identifier = value;
	}

	public String getAuthorityName() {
		return authorityName;
	}

	public String getIdentifier() {
		return identifier;
	}

}
