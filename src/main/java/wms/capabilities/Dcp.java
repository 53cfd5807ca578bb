/*
 * Reduces an HTTP endpoint block to two OnlineResource references, one for GET and one for POST.
 * The nested Endpoint collects an OnlineResource, Http collects the Get and Post endpoints, and
 * the outer setProperty copies out their resources.
 */
package wms.capabilities;

import xml.XmlNode;

// Holds the GET and POST endpoints of an HTTP entry.
public class Dcp extends XmlNode {
	
	public static class Endpoint extends XmlNode {
		public OnlineResource onlineResource;

		@Override
		public void setProperty(String property, Object value) {
			if (property.equals("OnlineResource")) 
				onlineResource = (OnlineResource)value;
		}
	}
	
	public static class Http extends XmlNode {
		public Endpoint getMethod;
		public Endpoint postMethod;

		@Override
		public void setProperty(String property, Object value) {
			if (property.equals("Get")) 
				getMethod = (Endpoint)value;
			else if (property.equals("Post")) 
				postMethod = (Endpoint)value;
		}
	}
	
	public OnlineResource getUrl;
	public OnlineResource postUrl;

	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("HTTP")) {
			Http http = (Http)value;
			// A missing Get or Post endpoint leaves its field null rather than throwing. Every
			// HTTP entry replaces both fields, so a later entry with only Get clears postUrl.
			getUrl = http.getMethod != null ? http.getMethod.onlineResource : null;
			postUrl = http.postMethod != null ? http.postMethod.onlineResource : null;
		}
	}

	public String getGetUrl() {
		// Returns the href, or null when no resource was recorded.
		return getUrl != null ? getUrl.getHref() : null;
	}
	
	public String getPostUrl() {
		return postUrl != null ? postUrl.getHref() : null;
	}
}
