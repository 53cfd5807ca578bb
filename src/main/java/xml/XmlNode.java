package xml;

import app.xml.XmlElement;

/** A WMS capabilities element; read like any XmlElement, with its parent as an XmlNode. */
public class XmlNode extends XmlElement {

    @Override
    public XmlNode getParent() {
        return parent instanceof XmlNode ? (XmlNode) parent : null;
    }
}
