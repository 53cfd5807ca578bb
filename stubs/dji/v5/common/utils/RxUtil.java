// Stand-in for the DJI Mobile SDK v5 RxUtil: KeyManager calls as RxJava Completables; a failure arrives
// as an RxError carrying the IDJIError.
package dji.v5.common.utils;

import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.common.error.RxError;
import dji.v5.manager.KeyManager;
import io.reactivex.rxjava3.core.Completable;

/**
 * Each Completable calls KeyManager only when subscribed, and again for every subscriber; action
 * results are dropped.
 */
public class RxUtil {
    public static <T> Completable setValue(DJIKey<T> key, T value) {
        return Completable.create(emitter -> KeyManager.getInstance().setValue(key, value, new CommonCallbacks.CompletionCallback() {
            @Override public void onSuccess() { emitter.onComplete(); }

            @Override public void onFailure(IDJIError error) { emitter.onError(new RxError(error)); }
        }));
    }

    public static <R> Completable performActionWithOutResult(DJIKey.ActionKey<EmptyMsg, R> key) {
        return Completable.create(emitter -> KeyManager.getInstance().performAction(key, new CommonCallbacks.CompletionCallbackWithParam<R>() {
            @Override public void onSuccess(R result) { emitter.onComplete(); }

            @Override public void onFailure(IDJIError error) { emitter.onError(new RxError(error)); }
        }));
    }
}
