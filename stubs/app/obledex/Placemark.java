// Stand-in for WorldWind Android's shape.Placemark: an image at a position, with altitude mode (0 absolute,
// 1 clamped, 2 relative) and rotation; offered to the frame as its cartesian point, no GL drawing.
package app.obledex;

import geo.Position;
import h3.DrawContext;
import h3.GraphicLayer;
import render.ImageSource;
import w2.Vec3;

public class Placemark extends GraphicLayer {
    public Position position;
    public int altitudeMode;
    public double imageRotation;
    public PlacemarkAttributes attributes;

    public Placemark(Position position, PlacemarkAttributes attributes) {
        this.position = position;
        this.attributes = attributes;
    }

    public static Placemark createWithImage(Position position, ImageSource imageSource) {
        PlacemarkAttributes attributes = new PlacemarkAttributes();
        attributes.setImageSource(imageSource);
        return new Placemark(position, attributes);
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setAltitudeMode(int altitudeMode) {
        this.altitudeMode = altitudeMode;
    }

    public void setImageRotation(double imageRotation) {
        this.imageRotation = imageRotation;
    }

    public PlacemarkAttributes getAttributes() {
        return attributes;
    }

    @Override
    public void draw(DrawContext dc) {
        dc.offerDrawable(dc.geographicToCartesian(position.latitude, position.longitude, position.altitude,
                altitudeMode, new Vec3()));
    }
}
