/*
 * Collects Keyword values into a list in arrival order, keeping duplicates and ignoring every
 * other property.
 */
package wms.capabilities;

import java.util.ArrayList;
import java.util.List;

import xml.XmlNode;

public class KeywordList extends XmlNode {
	public List<String> keywords;
	
	public KeywordList() {
		keywords = new ArrayList<String>();
	}
	
	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("Keyword"))
			keywords.add((String)value);
	}

	public List<String> getKeywords() {
		return keywords;
	}
}
