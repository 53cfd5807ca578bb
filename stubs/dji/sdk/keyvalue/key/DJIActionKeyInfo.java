// Stand-in for the DJI Mobile SDK v5 action key info: a key performed as an action with a parameter of
// type P and a result of type R. The effect, if any, is what the action changes in the key store.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.manager.KeyManager;

public class DJIActionKeyInfo<P, R> extends DJIKeyInfo<P> {
    public interface Effect<P> {
        void apply(KeyManager keys, ComponentIndexType index, P param);
    }

    public final R result;
    public final Effect<P> effect;

    public DJIActionKeyInfo(String component, String name, R result, Effect<P> effect) {
        super(component, name);
        this.result = result;
        this.effect = effect;
    }
}
