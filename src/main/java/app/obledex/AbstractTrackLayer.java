/*
 * Base for layers that draw a track with one of two placemark attribute sets. draw skips layers
 * outside the frustum, and selectLayer picks the alternate set when it is enabled and present.
 * Subclasses supply drawContent and invalidate. In pick mode the layer draws in a color derived
 * from a fresh pick id, and it offers a picked object only if drawContent added drawables. The
 * margin setters call invalidate so that subclasses can rebuild.
 */
package app.obledex;

import h3.DrawContext;
import h3.GraphicLayer;
import h3.ImageResource;
import h3.Viewport;
import j3.MathUtil;
import t2.TrackHelper;
import w2.LayerFilter;
import w2.Matrix2D;
import w2.ViewBounds;
import w2.Vec3;

public abstract class  AbstractTrackLayer extends GraphicLayer implements TrackLayerHolder, Renderable {

    public static final double EPSILON = 1e-10;

    public int marginX = 0;
    public int marginY = 0;

    public int segmentLimit=10;

    public ImageResource drawState = new ImageResource();
    /**
     * activeLayer is reassigned by selectLayer on every draw.
     */
    public PlacemarkAttributes layer, altLayer, activeLayer;
    public int lastId;
    public boolean useAltLayer;

    public ViewBounds transform = new ViewBounds();
    public LayerFilter filter = new LayerFilter();
    public Vec3 scratchPoint = new Vec3();

    public abstract void drawContent(DrawContext dc);

    public abstract void invalidate();

    @Override
    public void setLayer(PlacemarkAttributes layer) {
        this.layer = layer;
    }

    @Override
    public void setAltLayer(PlacemarkAttributes altLayer) {
        this.altLayer = altLayer;
    }

    @Override
    public boolean isUseAltLayer() {
        return this.useAltLayer;
    }

    @Override
    public PlacemarkAttributes getLayer() {
        return this.layer;
    }

    @Override
    public void setUseAltLayer(boolean useAltLayer) {
        this.useAltLayer = useAltLayer;
    }

    @Override
    public PlacemarkAttributes getAltLayer() {
        return this.altLayer;
    }

    @Override
    public void draw(DrawContext dc) {
        if (!this.accepts(dc)) {
            return;
        }

        this.selectLayer(dc);
        if (this.activeLayer == null) {
            return;
        }

        // The count is taken before drawing so the later comparison tells whether this layer added
        // anything.
        int i = dc.drawableCount();
        if (dc.pickMode) {
            this.lastId = dc.nextPickedObjectId();
            // The pick id is encoded as a color, so whatever is drawn now can be mapped back to
            // this layer.
            this.drawState = TrackHelper.idToColor(this.lastId, this.drawState);
        }

        this.drawContent(dc);

        // in pick mode, report this layer only if it added something to draw
        if (dc.pickMode && dc.drawableCount() != i) {
            dc.offerPickedObject(TrackHelper.createPickedObject(this.lastId, this, dc.currentLayer));
        }
    }

    /**
     * The points are relative to point, so subtracting (camera minus point) gives camera-relative
     * offsets. count is a number of floats, not points, and i steps by stride. With count 0 the
     * result is infinity.
     */
    public double minDistance(DrawContext dc, float[] pointArr, int count, int stride, Vec3 point) {
        Vec3 center = dc.cameraPoint;
        double ox = center.x - point.x;
        double oy = center.y - point.y;
        double oz = center.z - point.z;
        double minDist = Double.POSITIVE_INFINITY;

        for (int i = 0; i < count; i+=stride) {
            double ix = pointArr[i] - ox;
            double iy = pointArr[i + 1] - oy;
            double iz = pointArr[i + 2] - oz;
            // Squared distances are compared, so only one square root is taken at the end.
            double idist = ix * ix + iy * iy + iz * iz;
            if (minDist > idist) {
                minDist = idist;
            }
        }
        return Math.sqrt(minDist);
    }

    // distance from the camera to the nearest point of the given bounds
    public double screenDistance(DrawContext dc, ViewBounds transform) {
        double lon;
        double lat, alt;
        // Clamping the camera's latitude and longitude into the bounds gives the nearest point of
        // the box, taken at zero altitude.
        lat = MathUtil.clamp(dc.camera.latitude, transform.minLatitude(), transform.maxLatitude());
        lon = MathUtil.clamp(dc.camera.longitude, transform.minLongitude(), transform.maxLongitude());
        alt = 0.0;
        return dc.geographicToCartesian(lat, lon, alt, 1, this.scratchPoint).distanceTo(dc.cameraPoint);
    }

    public Matrix2D scaleTransform(Viewport viewport, double scale, Matrix2D matrix2D) {
        // The matrix is reset first so that earlier contents do not feed into the scale and
        // viewport product.
        matrix2D = matrix2D.setToIdentity();
        matrix2D.setScale(1.0 / (viewport.getWidth() * scale), 1.0 / (viewport.getHeight() * scale));
        matrix2D.multiplyByMatrix(viewport.getTransform());
        return matrix2D;
    }


    /**
     * The alternate set is used only when useAltLayer is true and it is non-null; otherwise the
     * primary set is used.
     */
    public void selectLayer(DrawContext dc){
        PlacemarkAttributes tempLayer = this.altLayer;
        if (this.useAltLayer) {
            if (tempLayer != null) {
                this.activeLayer = tempLayer;
                return;
            } else {
                this.activeLayer = this.layer;
                return;
            }
        }
        this.activeLayer = this.layer;
    }

    public int getMarginX() {
        return this.marginX;
    }

    public int getSegmentLimit(){return this.segmentLimit;}

    public int getMarginY() {
        return this.marginY;
    }

    public boolean accepts(DrawContext dc) {
        // A filter that accepts everything skips the frustum test.
        if (this.filter.acceptsAll()) {
            return true;
        }
        return this.filter.intersects(dc.frustum);
    }

    /**
     * Margins change the layout, so invalidate is called; setSegmentLimit does not call it.
     */
    public void setMarginX(int margin) {
        this.marginX = margin;
        this.invalidate();
    }

    public void setSegmentLimit(int limit){ this.segmentLimit=limit;}

    public void setMarginY(int margin) {
        this.marginY = margin;
        this.invalidate();
    }


    /**
     * The default constructor starts with a fresh attribute set, so layer is not null.
     */
    public AbstractTrackLayer(){
        this.layer = new PlacemarkAttributes();
     }

    public AbstractTrackLayer(PlacemarkAttributes layer) {
        this.layer = layer;
     }



}
