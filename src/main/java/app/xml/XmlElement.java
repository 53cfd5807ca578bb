package app.xml;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * An element of a parsed XML document. Its attributes and child elements arrive through
 * setProperty by local name (namespace prefixes dropped: xlink:href is "href"), its text through
 * setText. A child element whose name has no class is a String of its text, or a plain
 * XmlElement when it has child elements itself.
 */
public class XmlElement {

    public XmlElement parent;

    public XmlElement getParent() {
        return parent;
    }

    public void setProperty(String name, Object value) {
    }

    public void setText(String text) {
    }

    /** Reads a whole document; types maps element local names to the classes they are read into. */
    public static Object parse(InputStream in, Map<String, Class<? extends XmlElement>> types) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        parser.nextTag();
        Object root = read(parser, types, null);
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) throw new XmlPullParserException("Content after the root element", parser, null);
        }
        return root;
    }

    /** Reads the element the parser is at (a START_TAG) up to its END_TAG. */
    public static Object read(XmlPullParser parser, Map<String, Class<? extends XmlElement>> types, XmlElement parent)
            throws XmlPullParserException, IOException {
        Class<? extends XmlElement> type = types.get(parser.getName());
        XmlElement element = null;
        if (type != null) {
            try {
                element = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
            element.parent = parent;
            for (int i = 0; i < parser.getAttributeCount(); i++) element.setProperty(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (element == null) {
                    element = new XmlElement();
                    element.parent = parent;
                }
                String name = parser.getName();
                element.setProperty(name, read(parser, types, element));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document", parser, null);
            }
        }
        String value = text.toString().trim();
        if (element == null) return value;
        if (!value.isEmpty()) element.setText(value);
        return element;
    }
}
