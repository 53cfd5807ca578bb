// Stand-in for WorldWind Android's shape.ShapeAttributes and shape.PlacemarkAttributes, one class here
// (app.obledex.PlacemarkAttributes): colors, outline width, verticals and a placemark's image.
package app.obledex;

import gl.ImageResource;
import render.ImageSource;

public class PlacemarkAttributes {
    public boolean drawVerticals;
    public final ImageResource interiorColor = new ImageResource(), outlineColor = new ImageResource(1, 0, 0, 1);
    public float outlineWidth = 1;
    public ImageSource imageSource;

    public void setDrawVerticals(boolean drawVerticals) {
        this.drawVerticals = drawVerticals;
    }

    public void setInteriorColor(ImageResource color) {
        interiorColor.copyFrom(color);
    }

    public void setOutlineColor(ImageResource color) {
        outlineColor.copyFrom(color);
    }

    public void setOutlineWidth(float width) {
        outlineWidth = width;
    }

    public void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }
}
