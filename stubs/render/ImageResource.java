// Stand-in for WorldWind Android's render.Color under the name render.ImageResource that FlightMapFragment
// uses (built from a packed ARGB int); gl.ImageResource does the work.
package render;

public class ImageResource extends gl.ImageResource {
    public ImageResource(int argb) {
        super(argb);
    }
}
