// Stand-in for the DJI Mobile SDK v5 DJICommonError: errors not tied to one component (key store, managers).
package dji.v5.common.error;

public class DJICommonError {
    public static final ErrorFactory FACTORY = new ErrorFactory("COMMON");
}
