// Stand-in for the DJI Mobile SDK v5 KeyTools: builds keys from key infos, for the main component unless
// an index is given.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.ComponentIndexType;

public class KeyTools {
    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> info) {
        return createKey(info, ComponentIndexType.LEFT_OR_MAIN);
    }

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> info, ComponentIndexType index) {
        return new DJIKey<>(info, index);
    }

    public static <P, R> DJIKey.ActionKey<P, R> createKey(DJIActionKeyInfo<P, R> info) {
        return createKey(info, ComponentIndexType.LEFT_OR_MAIN);
    }

    public static <P, R> DJIKey.ActionKey<P, R> createKey(DJIActionKeyInfo<P, R> info, ComponentIndexType index) {
        return new DJIKey.ActionKey<>(info, index);
    }
}
