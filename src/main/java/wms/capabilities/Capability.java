/*
 * Gathers a capability section's request description, its layers and its exception formats while
 * the tree is built. Every Exception entry pours its formats into the one report created in the
 * constructor. getService climbs the parent links to reach the enclosing Capabilities node.
 */
package wms.capabilities;

import java.util.ArrayList;
import java.util.List;

import xml.XmlNode;

public class Capability extends XmlNode {
	public Request request;
	public List<Layer> layers;
	public ExceptionReport exceptionReport;

	public Capability() {
		layers = new ArrayList<Layer>();
		exceptionReport = new ExceptionReport();
	}
	
	@Override
	public void setProperty(String property, Object value) {
		// Property names must match exactly, case included, and any name not listed is dropped; a
		// value of the wrong type throws ClassCastException.
		if (property.equals("Request"))
			this.request = (Request)value;
		else if (property.equals("Exception"))
			exceptionReport.formats.addAll(((ExceptionReport)value).getFormats());
		else if (property.equals("Layer"))
			layers.add((Layer)value);
	}

	// Walks up the parent chain to the enclosing Capabilities node.
	public Capabilities getService() {
		// The search begins at the parent, so this node is never checked, and null comes back when
		// no ancestor is a Capabilities.
		XmlNode node = this;
		while (node != null) {
			node = node.getParent();
			if (node instanceof Capabilities)
				return (Capabilities)node;
		}
		return null;
	}

	public ExceptionReport getExceptionReport() {
		return exceptionReport;
	}

	public List<Layer> getLayers() {
		return layers;
	}

	public Request getRequest() {
		return request;
	}
	
}
