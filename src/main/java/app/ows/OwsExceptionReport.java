/*
 * Holds an OWS exception report built up through setProperty. Each call first goes to the
 * XmlElement superclass, then "Exception" values are added to a list in arrival order and "lang"
 * and "version" are stored. getExceptionMessages turns the collected exceptions into a single
 * text.
 */
package app.ows;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class OwsExceptionReport extends XmlElement
{

    public List<OwsException> exceptions=new ArrayList<>();
    public String version;
    public String lang;

    /**
     * Names other than the three handled here reach only the superclass. A value of the wrong type
     * for a handled name throws ClassCastException from the cast.
     */
    @Override
    public void setProperty(String name, Object result)
    {
        super.setProperty(name,result);
        switch (name)
        {
            case "Exception" : exceptions.add((OwsException)result);break;
            case "lang" : lang=(String)result;break;
            case "version" : version=(String)result;break;
        }
    }

    public List<OwsException> getExceptions(){
        return(this.exceptions);
    }

    public String getLang(){return(this.lang);}

    public String getVersion(){return(this.version);}

    /**
     * Returns null when there are no exceptions and the bare text when there is one. Two or more
     * are numbered from 1 and joined by newlines, e.g. "1: a\n2: b".
     */
    public String getExceptionMessages()
    {
        if (exceptions.size() == 0) return(null);
        else if (exceptions.size() == 1 ) return(exceptions.get(0).getExceptionText());
        else {
            StringBuilder builder = new StringBuilder();
            int index = 1;
            for (OwsException exception : exceptions)
            {
                // The builder is empty before the first entry, so the separator only goes between
                // entries.
                if (builder.length() > 0) builder.append("\n");
                builder.append(index++);
                builder.append(": ");
                builder.append(exception.getExceptionText());
            }

            return (builder.toString());
        }
    }

    @Override
    public String toString() {
        return "OwsExceptionReport{" +
                "exceptions=" + exceptions +
                ", version='" + version + '\'' +
                ", lang='" + lang + '\'' +
                '}';
    }
}
