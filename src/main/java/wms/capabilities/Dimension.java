/*
 * Stores a dimension's name, units, default and flag attributes as they are parsed. The three
 * Boolean flags stay null when absent, which separates "not given" from false.
 */
package wms.capabilities;

import xml.XmlNode;

public class Dimension extends XmlNode {
	public String name;
	public String units;
	public String unitSymbol;
	public String defaultValue;
	public Boolean multipleValues;
	public Boolean nearestValue;
	public Boolean current;

	@Override
	public void setProperty(String property, Object value) {
		if (property.equals("name")) 
			name = (String)value;
		else if (property.equals("units")) 
			units = (String)value;
		else if (property.equals("unitSymbol")) 
			unitSymbol = (String)value;
		else if (property.equals("default")) 
			defaultValue = (String)value;
		else if (property.equals("multipleValues")) 
			multipleValues = Boolean.parseBoolean((String)value);
		else if (property.equals("nearestValue")) 
			nearestValue = Boolean.parseBoolean((String)value);
		else if (property.equals("current")) 
			current = Boolean.parseBoolean((String)value);
	}

	/**
	 * Can return null, so unboxing to a boolean throws unless the attribute was present.
	 */
	public Boolean isCurrent() {
		return current;
	}
	
	public String getDefaultValue() {
		return defaultValue;
	}

	public Boolean getMultipleValues() {
		return multipleValues;
	}

	public String getName() {
		return name;
	}

	public Boolean getNearestValue() {
		return nearestValue;
	}

	public String getUnitSymbol() {
		return unitSymbol;
	}

	public String getUnits() {
		return units;
	}
}
