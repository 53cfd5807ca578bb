// Stand-in for MPAndroidChart's components.Description: the text in the chart's bottom-right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "Description Label";

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
