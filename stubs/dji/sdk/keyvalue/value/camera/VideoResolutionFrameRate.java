// Stand-in for the DJI Mobile SDK v5 VideoResolutionFrameRate: video resolution and frame rate.
package dji.sdk.keyvalue.value.camera;

public class VideoResolutionFrameRate {
    private VideoResolution resolution;
    private VideoFrameRate frameRate;

    public VideoResolutionFrameRate(VideoResolution resolution, VideoFrameRate frameRate) {
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    public VideoResolution getResolution() { return resolution; }

    public VideoFrameRate getFrameRate() { return frameRate; }
}
