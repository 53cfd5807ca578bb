/*
 * Parses a bounding box whose coordinate system and bounds come in as string properties. Numeric
 * fields remain 0.0 until their property arrives.
 */
package wms.capabilities;

import xml.XmlNode;

public class CrsBoundingBox extends XmlNode {
	public String crs;
	public double minX;
	public double maxX;
	public double minY;
	public double maxY;
	public double resX;
	public double resY;

	@Override
	public void setProperty(String property, Object value) {
		// CRS and SRS fill the same field in upper case, so "epsg:4326" is stored as "EPSG:4326"
		// and whichever arrives last wins.
		if (property.equals("CRS"))
			crs = ((String)value).toUpperCase();
		else if (property.equals("SRS"))
			crs = ((String)value).toUpperCase();
		else if (property.equals("minx"))
			minX = Double.parseDouble((String)value);
		else if (property.equals("miny"))
			minY = Double.parseDouble((String)value);
		else if (property.equals("maxx"))
			maxX = Double.parseDouble((String)value);
		else if (property.equals("maxy"))
			maxY = Double.parseDouble((String)value);
		else if (property.equals("resx"))
			resX = Double.parseDouble((String)value);
		else if (property.equals("resy"))
			resY = Double.parseDouble((String)value);
	}

	public String getCrs() {
		return crs;
	}
	
	public double getMaxX() {
		return maxX;
	}

	public double getMaxY() {
		return maxY;
	}

	public double getMinX() {
		return minX;
	}

	public double getMinY() {
		return minY;
	}
	
	public double getResX() {
		return resX;
	}
	
	public double getResY() {
		return resY;
	}
}
