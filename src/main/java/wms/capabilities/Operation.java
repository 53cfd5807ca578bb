/*
 * Describes one service operation by its name, the formats it offers and its GET and POST URLs.
 * The URLs are read out of a Dcp child when it is set and stored as plain strings.
 */
package wms.capabilities;

import java.util.ArrayList;
import java.util.List;

import xml.XmlNode;

public class Operation extends XmlNode {
	public String name;
	public String getUrl;
	public String postUrl;
	public List<String> formats;
	
	public Operation() {
		formats = new ArrayList<String>();
	}
		
	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("name")) 
			name = (String)value;
		else if (property.equals("Format"))
			formats.add((String)value);
		else if (property.equals("DCPType")) {
			Dcp dcp = (Dcp)value;
			// Each DCPType overwrites both URLs, including with null, so only the last entry
			// counts.
			getUrl = dcp.getGetUrl();
			postUrl = dcp.getPostUrl();
		}
	}

	public List<String> getFormats() {
		return formats;
	}

	public String getGetUrl() {
		return getUrl;
	}

	public String getName() {
		return name;
	}

	public String getPostUrl() {
		return postUrl;
	}
}
