/*
 * Stores a typed link with its formats, keeping only the href from the OnlineResource. Formats
 * keep their arrival order and may repeat.
 */
package wms.capabilities;

import java.util.ArrayList;
import java.util.List;

import xml.XmlNode;

public class ResourceDescriptor extends XmlNode {
	public String type;
	public String onlineResource;
	public List<String> formats;
	
	public ResourceDescriptor() {
		formats = new ArrayList<String>();
	}
	
	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("Format"))
			formats.add((String)value);
		else if (property.equals("OnlineResource"))
			onlineResource = ((OnlineResource)value).getHref();
		else if (property.equals("type"))
			type = (String)value;
	}

	public List<String> getFormats() {
		return formats;
	}

	public String getType() {
		return type;
	}

	public String getOnlineResource() {
		return onlineResource;
	}
}
