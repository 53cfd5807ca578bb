/*
 * Routes every descriptor property into its own fields without calling the base setProperty. The
 * overridden getters read those same fields, so callers that use the base type still see the
 * style's values.
 */
package wms.capabilities;

import java.util.ArrayList;
import java.util.List;

// Resource descriptor that also carries a name.

public class Style extends ResourceDescriptor {
	public String name;
	public String styleType;
	public String styleOnlineResource;
	public List<String> styleFormats;
	
	public Style() {
		styleFormats = new ArrayList<String>();
	}

	/**
	 * The inherited type, onlineResource and formats fields are never written here. They stay null
	 * or empty, so only the getters report the parsed data.
	 */
	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("Format"))
			styleFormats.add((String)value);
		else if (property.equals("OnlineResource"))
			styleOnlineResource = ((OnlineResource)value).getHref();
		else if (property.equals("type"))
			styleType = (String)value;
		else if (property.equals("Name"))
			name = (String)value;
	}

	@Override
	public List<String> getFormats() {
		return styleFormats;
	}

	@Override
	public String getType() {
		return styleType;
	}

	@Override
	public String getOnlineResource() {
		return styleOnlineResource;
	}
	
	public String getName() {
		return name;
	}
}
