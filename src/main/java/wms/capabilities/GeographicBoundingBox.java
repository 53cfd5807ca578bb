/*
 * Holds a geographic extent in degrees, filled from either the minx/miny/maxx/maxy names or the
 * bound names written out in full. getRectangle turns it into a ViewBounds. Every side starts as
 * NaN, so a missing side turns any extent that depends on it into NaN.
 */
package wms.capabilities;

import geometry.ViewBounds;
import xml.XmlNode;

public class GeographicBoundingBox extends XmlNode {
	public double northLatitude = Double.NaN;
	public double eastLongitude = Double.NaN;
	public double southLatitude = Double.NaN;
	public double westLongitude = Double.NaN;

	@Override
	public void setProperty(String property, Object value) {
		// The short and long names write the same fields, and the last one to arrive wins.
		if (property.equals("minx"))
			westLongitude = Double.parseDouble((String)value);
		else if (property.equals("miny"))
			southLatitude = Double.parseDouble((String)value);
		else if (property.equals("maxx"))
			eastLongitude = Double.parseDouble((String)value);
		else if (property.equals("maxy"))
			northLatitude = Double.parseDouble((String)value);
		else if (property.equals("westBoundLongitude"))
			westLongitude = Double.parseDouble((String)value);
		else if (property.equals("southBoundLatitude"))
			southLatitude = Double.parseDouble((String)value);
		else if (property.equals("eastBoundLongitude"))
			eastLongitude = Double.parseDouble((String)value);
		else if (property.equals("northBoundLatitude"))
			northLatitude = Double.parseDouble((String)value);
	}

	public ViewBounds getRectangle() {
		// south-west corner, then latitude and longitude extents
		double x = southLatitude;
		double y = westLongitude;
		// Example: miny 40, maxy 50, minx -10, maxx 20 produce ViewBounds(40, -10, 10, 30).
		double w = northLatitude - southLatitude;
		double h = eastLongitude - westLongitude;
		return new ViewBounds(x, y, w, h);
	}
}
