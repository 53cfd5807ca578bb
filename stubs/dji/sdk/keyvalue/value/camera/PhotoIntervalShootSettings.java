// Stand-in for the DJI Mobile SDK v5 PhotoIntervalShootSettings: interval shooting count and interval in seconds.
package dji.sdk.keyvalue.value.camera;

public class PhotoIntervalShootSettings {
    private Integer count;
    private Double interval;

    public PhotoIntervalShootSettings(Integer count, Double interval) {
        this.count = count;
        this.interval = interval;
    }

    public Integer getCount() { return count; }

    public Double getInterval() { return interval; }
}
