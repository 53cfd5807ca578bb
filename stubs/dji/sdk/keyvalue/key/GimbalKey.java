// Stand-in for the DJI Mobile SDK v5 GimbalKey: the gimbal keys the project uses; a rotation by absolute angle sets the reported pitch.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation;
import dji.sdk.keyvalue.value.gimbal.GimbalMode;

public class GimbalKey {
    public static final DJIKeyInfo<Attitude> KeyGimbalAttitude = new DJIKeyInfo<>("Gimbal", "GimbalAttitude");
    public static final DJIKeyInfo<GimbalMode> KeyGimbalMode = new DJIKeyInfo<>("Gimbal", "GimbalMode");
    public static final DJIKeyInfo<Boolean> KeyPitchRangeExtensionEnabled = new DJIKeyInfo<>("Gimbal", "PitchRangeExtensionEnabled");
    public static final DJIActionKeyInfo<GimbalAngleRotation, EmptyMsg> KeyRotateByAngle =
            new DJIActionKeyInfo<>("Gimbal", "RotateByAngle", new EmptyMsg(), (keys, index, rotation) -> {
                Attitude old = keys.getValue(KeyTools.createKey(KeyGimbalAttitude, index));
                keys.put(KeyTools.createKey(KeyGimbalAttitude, index), new Attitude(rotation.getPitch(),
                        old == null ? 0.0 : old.getRoll(), old == null ? 0.0 : old.getYaw()));
            });
}
