// Stand-in for the DJI Mobile SDK v5 KeyManager: the aircraft's key-value store. It keeps the last value of
// every key (per component index), tells the listeners of a key when its value changes (and a new listener
// at once of the value already held), answers reads from what it holds (a read of a value never reported
// fails), and completes actions, applying the change an action makes (e.g. take-off turns the motors on).
// Values are reported by the aircraft side (the simulator stand-in, or a test) through setValue/put.
package dji.v5.manager;

import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyManager {
    private static final KeyManager INSTANCE = new KeyManager();

    private final Map<DJIKey<?>, Object> values = new ConcurrentHashMap<>();
    private final List<Registration<?>> listeners = new CopyOnWriteArrayList<>();

    private static final class Registration<T> {
        final DJIKey<T> key;
        final Object holder;
        final CommonCallbacks.KeyListener<T> listener;

        Registration(DJIKey<T> key, Object holder, CommonCallbacks.KeyListener<T> listener) {
            this.key = key;
            this.holder = holder;
            this.listener = listener;
        }
    }

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    /** The value held for the key, or null when none was reported. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(DJIKey<T> key) {
        return (T) values.get(key);
    }

    public <T> void getValue(DJIKey<T> key, CommonCallbacks.CompletionCallbackWithParam<T> callback) {
        T value = getValue(key);
        if (value == null) {
            callback.onFailure(DJICommonError.FACTORY.build("VALUE_NOT_AVAILABLE", "No value for " + key));
        } else {
            callback.onSuccess(value);
        }
    }

    public <T> void setValue(DJIKey<T> key, T value, CommonCallbacks.CompletionCallback callback) {
        if (value == null) {
            if (callback != null) callback.onFailure(DJICommonError.FACTORY.build("INVALID_PARAM", "No value given for " + key));
            return;
        }
        put(key, value);
        if (callback != null) callback.onSuccess();
    }

    /** Stores a value and tells the key's listeners when it changed. */
    @SuppressWarnings("unchecked")
    public <T> void put(DJIKey<T> key, T value) {
        T old = (T) (value == null ? values.remove(key) : values.put(key, value));
        if (Objects.equals(old, value)) return;
        for (Registration<?> r : listeners) {
            if (r.key.equals(key)) ((Registration<T>) r).listener.onValueChange(old, value);
        }
    }

    public <P, R> void performAction(DJIKey.ActionKey<P, R> key, P param, CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        if (key.action.effect != null) key.action.effect.apply(this, key.index, param);
        if (callback != null) callback.onSuccess(key.action.result);
    }

    public <R> void performAction(DJIKey.ActionKey<EmptyMsg, R> key, CommonCallbacks.CompletionCallbackWithParam<R> callback) {
        performAction(key, new EmptyMsg(), callback);
    }

    public <T> void listen(DJIKey<T> key, Object holder, CommonCallbacks.KeyListener<T> listener) {
        listeners.add(new Registration<>(key, holder, listener));
        T value = getValue(key);
        if (value != null) listener.onValueChange(null, value);
    }

    public void cancelListen(Object holder) {
        for (Registration<?> r : listeners) {
            if (r.holder == holder) listeners.remove(r);
        }
    }

    /** Forgets every value and listener, as a new connection would (used between runs). */
    public void release() {
        values.clear();
        listeners.clear();
    }
}
