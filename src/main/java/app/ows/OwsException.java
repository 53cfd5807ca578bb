package app.ows;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/** One Exception of an OWS ExceptionReport. */
public class OwsException extends XmlElement {

    public String exceptionCode;
    public String locator;
    public List<String> exceptionTexts = new ArrayList<>();

    @Override
    public void setProperty(String name, Object value) {
        switch (name) {
            case "exceptionCode": exceptionCode = (String) value; break;
            case "locator": locator = (String) value; break;
            case "ExceptionText": exceptionTexts.add((String) value); break;
        }
    }

    /** The exception texts, one per line; the code when there is none. */
    public String getExceptionText() {
        return exceptionTexts.isEmpty() ? exceptionCode : String.join("\n", exceptionTexts);
    }

    @Override
    public String toString() {
        return exceptionCode + ": " + getExceptionText();
    }
}
