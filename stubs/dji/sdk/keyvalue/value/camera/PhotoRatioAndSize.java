// Stand-in for the DJI Mobile SDK v5 PhotoRatioAndSize: photo aspect ratio and size.
package dji.sdk.keyvalue.value.camera;

public class PhotoRatioAndSize {
    private PhotoRatio ratio;
    private PhotoSize size;

    public PhotoRatioAndSize(PhotoRatio ratio, PhotoSize size) {
        this.ratio = ratio;
        this.size = size;
    }

    public PhotoRatio getRatio() { return ratio; }

    public PhotoSize getSize() { return size; }
}
