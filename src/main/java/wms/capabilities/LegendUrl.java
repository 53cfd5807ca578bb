/*
 * Describes a legend or logo image by its link, its pixel size and the formats it comes in. Only
 * the href of the OnlineResource is kept.
 */
package wms.capabilities;

import java.util.LinkedHashSet;
import java.util.Set;

import xml.XmlNode;

public class LegendUrl extends XmlNode {
	public String onlineResource;
	public Integer width;
	public Integer height;
	public Set<String> formats;

	public LegendUrl() {
		// The LinkedHashSet drops repeated formats but keeps the order in which each first
		// appeared.
		formats = new LinkedHashSet<String>();
	}
	
	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("Format"))
			formats.add((String)value);
		else if (property.equals("OnlineResource"))
			onlineResource = ((OnlineResource)value).getHref();
		else if (property.equals("width"))
			width = Integer.parseInt((String)value);
		else if (property.equals("height"))
			height = Integer.parseInt((String)value);
	}

	public Set<String> getFormats() {
		return formats;
	}

	public Integer getHeight() {
		return height;
	}

	public String getOnlineResource() {
		return onlineResource;
	}

	public Integer getWidth() {
		return width;
	}
}
