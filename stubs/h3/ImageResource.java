// Stand-in for WorldWind Android's render.Color under the name h3.ImageResource that app.obledex uses for
// pick colors; gl.ImageResource does the work.
package h3;

public class ImageResource extends gl.ImageResource {
}
