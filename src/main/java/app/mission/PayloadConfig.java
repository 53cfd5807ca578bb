/*
 * Holds the drone and payload identifiers that buildMissionConfig writes into a mission, and
 * derives them from the connected product and camera. fromProductAndCamera returns null for any
 * combination it does not list, and buildMissionConfig reads these fields without a null check, so
 * callers check the result before generating a KMZ.
 */
package app.mission;

import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.sdk.wpmz.value.mission.WaylineDroneType;
import dji.sdk.wpmz.value.mission.WaylinePayloadType;

public final class PayloadConfig {
    public final WaylineDroneType droneType;
    public final int droneSubType;
    public final WaylinePayloadType payloadType;
    public final int payloadPositionIndex;

    /**
     * Only the drone type is converted, through WaylineDroneType.find; the other three values are
     * stored as given.
     */
    public PayloadConfig(final int droneTypeValue,
                         final int subType,
                         final WaylinePayloadType payloadType,
                         final int payloadPositionIndex) {
        this.droneType = WaylineDroneType.find(droneTypeValue);
        this.droneSubType = subType;
        this.payloadType = payloadType;
        this.payloadPositionIndex = payloadPositionIndex;
    }

    /**
     * Returns null for a null camera or a position outside 0..2. M300_RTK and M350_RTK accept
     * seven listed cameras at any of those positions, with drone type 60 or 89 and sub type 0.
     * Every other product accepts only position 0, and its camera picks the sub type: a Mavic 3
     * Enterprise with M3M gives drone type 77, sub type 2.
     */
    public static PayloadConfig fromProductAndCamera(final ProductType productType,
                                                     final CameraType cameraType,
                                                     final int payloadPositionIndex) {
        if (cameraType == null || payloadPositionIndex < 0
                || payloadPositionIndex > 2) {
            return null;
        }

        // M300 / M350 carry exchangeable payloads on several gimbal positions
        if (productType == ProductType.M300_RTK || productType == ProductType.M350_RTK) {
            final int droneTypeValue = productType == ProductType.M300_RTK
                    ? 60
                    : 89;
            switch (cameraType) {
                case ZENMUSE_H20:
                    return new PayloadConfig(droneTypeValue, 0, WaylinePayloadType.ZENMUSE_H20, payloadPositionIndex);
                case ZENMUSE_H20T:
                    return new PayloadConfig(droneTypeValue, 0, WaylinePayloadType.ZENMUSE_H20T, payloadPositionIndex);
                case ZENMUSE_H20N:
                    return new PayloadConfig(droneTypeValue, 0, WaylinePayloadType.ZENMUSE_H20N, payloadPositionIndex);
                case ZENMUSE_H30:
                    // H30 and H30T payload types are looked up by numeric value rather than a
                    // named constant.
                    return new PayloadConfig(droneTypeValue, 0, WaylinePayloadType.find(82), payloadPositionIndex);
                case ZENMUSE_H30T:
                    return new PayloadConfig(droneTypeValue, 0, WaylinePayloadType.find(83), payloadPositionIndex);
                case ZENMUSE_P1:
                    return new PayloadConfig(droneTypeValue, 0, WaylinePayloadType.ZENMUSE_P1, payloadPositionIndex);
                case ZENMUSE_L1:
                    return new PayloadConfig(droneTypeValue, 0, WaylinePayloadType.ZENMUSE_L1, payloadPositionIndex);
                default:
                    return null;
            }
        }

        // other airframes only have the built-in main camera
        if (payloadPositionIndex != 0) {
            return null;
        }

        // productType must be non-null here: the earlier == checks accept null, but a switch on a
        // null enum throws NullPointerException.
        switch (productType) {
            case M30_SERIES:
                if (cameraType == CameraType.M30) {
                    // Position is written as 0 in every config below, matching the check above.
                    return new PayloadConfig(67, 0, WaylinePayloadType.PM320_DUAL, 0);
                }
                return cameraType == CameraType.M30T
                        ? new PayloadConfig(67, 1, WaylinePayloadType.PM320_TRIPLE, 0)
                        : null;

            case DJI_MATRICE_4_SERIES:
                if (cameraType == CameraType.M4E) {
                    return new PayloadConfig(99, 0, WaylinePayloadType.WA345_E, 0);
                }
                return cameraType == CameraType.M4T
                        ? new PayloadConfig(99, 1, WaylinePayloadType.WA345_T, 0)
                        : null;

            case DJI_MATRICE_4D_SERIES:
                if (cameraType == CameraType.M4D) {
                    return new PayloadConfig(100, 0, WaylinePayloadType.EA230_E, 0);
                }
                return cameraType == CameraType.M4TD
                        ? new PayloadConfig(100, 1, WaylinePayloadType.EA230_T, 0)
                        : null;

            case DJI_MAVIC_3_ENTERPRISE_SERIES:
                switch (cameraType) {
                    case M3E:
                        return new PayloadConfig(77, 0, WaylinePayloadType.WM265E, 0);
                    case M3T:
                        return new PayloadConfig(77, 1, WaylinePayloadType.WM265T, 0);
                    case M3M:
                        return new PayloadConfig(77, 2, WaylinePayloadType.WM265M, 0);
                    default:
                        return null;
                }
            default:
                return null;
        }
    }
}
