/*
 * Collects exception format strings in order, duplicates kept; any other property is ignored.
 */
package wms.capabilities;

import java.util.ArrayList;
import java.util.List;

import xml.XmlNode;

public class ExceptionReport extends XmlNode {
	public List<String> formats;

	public ExceptionReport() {
		formats = new ArrayList<String>();
	}

	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("Format"))
			formats.add((String)value);
	}

	public List<String> getFormats() {
		return formats;
	}
}
