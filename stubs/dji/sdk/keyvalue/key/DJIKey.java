// Stand-in for the DJI Mobile SDK v5 DJIKey: a key info bound to a component index; equal keys address
// the same stored value.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.ComponentIndexType;

import java.util.Objects;

public class DJIKey<T> {
    public final DJIKeyInfo<T> info;
    public final ComponentIndexType index;

    public DJIKey(DJIKeyInfo<T> info, ComponentIndexType index) {
        this.info = info;
        this.index = index;
    }

    @Override public boolean equals(Object o) {
        return o instanceof DJIKey && ((DJIKey<?>) o).info == info && ((DJIKey<?>) o).index == index;
    }

    @Override public int hashCode() { return Objects.hash(info.component, info.name, index); }

    @Override public String toString() { return info + "[" + index + "]"; }

    public static class ActionKey<P, R> extends DJIKey<P> {
        public final DJIActionKeyInfo<P, R> action;

        public ActionKey(DJIActionKeyInfo<P, R> info, ComponentIndexType index) {
            super(info, index);
            this.action = info;
        }
    }
}
