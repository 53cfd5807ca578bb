/*
 * Holds one WMS Layer element: single values such as name and title, lists that grow with each
 * repeated element, and child layers in layers, which makes nested Layer elements a tree. A child
 * holds only what its own element lists; nothing is copied from the enclosing layer.
 */
package wms.capabilities;

import java.util.ArrayList;
import java.util.List;

import xml.XmlNode;

public class Layer extends XmlNode {
	public String name;
	public String title;
	public String abstractText;
	public List<String> keywords;
	public List<String> crs;
	public GeographicBoundingBox geographicBoundingBox;
	public List<CrsBoundingBox> boundingBoxes;
	public List<Dimension> dimensions;
	public List<Style> styles;
	public List<Layer> layers;

	/**
	 * All lists start empty, so the list getters never return null. name, title, abstractText and
	 * geographicBoundingBox stay null until set.
	 */
	public Layer() {
		keywords = new ArrayList<String>();
		crs = new ArrayList<String>();
		boundingBoxes = new ArrayList<CrsBoundingBox>();
		dimensions = new ArrayList<Dimension>();
		styles = new ArrayList<Style>();
		layers = new ArrayList<Layer>();
	}

	/**
	 * A repeated Name, Title, Abstract or geographic box replaces the earlier value. Repeated CRS,
	 * BoundingBox, Dimension, Style and Layer elements append, and each KeywordList adds its
	 * keywords to the same list.
	 */
	@Override
	public void setProperty(String property, Object value) {
		// WMS 1.3 names (CRS, EX_GeographicBoundingBox, Dimension) and 1.1 names (SRS,
		// LatLonBoundingBox, Extent) fill the same fields.
		if (property.equals("Name"))
			name = (String)value;
		else if (property.equals("Title"))
			title = (String)value;
		else if (property.equals("Abstract"))
			abstractText = (String)value;
		else if (property.equals("KeywordList"))
			keywords.addAll(((KeywordList)value).getKeywords());
		else if (property.equals("CRS") || property.equals("SRS"))
			crs.add((String)value);
		else if (property.equals("EX_GeographicBoundingBox") || property.equals("LatLonBoundingBox"))
			geographicBoundingBox = (GeographicBoundingBox)value;
		else if (property.equals("BoundingBox"))
			boundingBoxes.add((CrsBoundingBox)value);
		else if (property.equals("Dimension") || property.equals("Extent"))
			dimensions.add((Dimension)value);
		else if (property.equals("Style"))
			styles.add((Style)value);
		else if (property.equals("Layer"))
			layers.add((Layer)value);
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getAbstract() {
		return abstractText;
	}

	/**
	 * The getters return the live lists, so a caller that changes one changes the layer.
	 */
	public List<String> getKeywords() {
		return keywords;
	}

	public List<String> getCrs() {
		return crs;
	}

	public GeographicBoundingBox getGeographicBoundingBox() {
		return geographicBoundingBox;
	}

	public List<CrsBoundingBox> getBoundingBoxes() {
		return boundingBoxes;
	}

	public List<Dimension> getDimensions() {
		return dimensions;
	}

	public List<Style> getStyles() {
		return styles;
	}

	public List<Layer> getLayers() {
		return layers;
	}
}
