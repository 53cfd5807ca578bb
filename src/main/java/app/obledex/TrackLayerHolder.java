/*
 * Lets callers read and replace a track layer's primary and alternate placemark attributes.
 */
package app.obledex;

public interface TrackLayerHolder {

    public void setLayer(PlacemarkAttributes layer);

    public void setAltLayer(PlacemarkAttributes altLayer);

    public PlacemarkAttributes getLayer();

    public PlacemarkAttributes getAltLayer();
}
