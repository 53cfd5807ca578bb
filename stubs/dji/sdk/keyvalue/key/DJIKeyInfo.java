// Stand-in for the DJI Mobile SDK v5 DJIKeyInfo: names one typed value of a component (camera, flight
// controller, ...), e.g. CameraKey.KeyISO.
package dji.sdk.keyvalue.key;

public class DJIKeyInfo<T> {
    public final String component;
    public final String name;

    public DJIKeyInfo(String component, String name) {
        this.component = component;
        this.name = name;
    }

    @Override public String toString() { return component + "." + name; }
}
