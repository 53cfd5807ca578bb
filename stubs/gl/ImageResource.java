// Stand-in for WorldWind Android's render.Color (renamed gl.ImageResource; render.ImageResource and
// h3.ImageResource extend it): RGBA components from 0 to 1.
package gl;

public class ImageResource {
    public float red = 1, green = 1, blue = 1, alpha = 1;

    public ImageResource() {
    }

    public ImageResource(float red, float green, float blue, float alpha) {
        set(red, green, blue, alpha);
    }

    /** From a packed ARGB int such as 0xff17212a. */
    public ImageResource(int argb) {
        set(((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f, ((argb >>> 24) & 0xff) / 255f);
    }

    public ImageResource set(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    public ImageResource copyFrom(ImageResource c) {
        return set(c.red, c.green, c.blue, c.alpha);
    }
}
