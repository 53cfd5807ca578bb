/*
 * Holds a service's title, its link and an optional logo. Only the href is kept from the link,
 * while the whole LegendUrl is kept as the logo.
 */
package wms.capabilities;

import xml.XmlNode;

public class Service extends XmlNode {
	public String title;
	public String onlineResource;
	public LegendUrl logoUrl;
	
	@Override
	public void setProperty(String property, Object value) {
		// Unmatched names are ignored, and a repeat overwrites the earlier value.
		if (property.equals("Title"))
			title = (String)value;
		else if (property.equals("OnlineResource"))
			onlineResource = ((OnlineResource)value).getHref();
		else if (property.equals("LogoURL"))
			logoUrl = (LegendUrl)value;
	}

	public LegendUrl getLogoUrl() {
		return logoUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getOnlineResource() {
		return onlineResource;
	}
}
