/*
 * Keeps the type and href of a linked resource, each as raw text. Any other property name is
 * ignored.
 */
package wms.capabilities;

import xml.XmlNode;

public class OnlineResource extends XmlNode {
	public String type;
	public String href;

	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("type")) 
			type = (String)value;
		else if (property.equals("href")) 
			href  = (String)value;
	}

	public String getType() {
		return type;
	}
	
	public String getHref() {
		return href;
	}
}
