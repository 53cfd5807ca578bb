// Stand-in for the DJI Mobile SDK v5 Kotlin key extensions (dji.v5.et): create/get/set/listen/action on
// keys, each a call into the KeyManager stand-in.
package dji.v5.et

import dji.sdk.keyvalue.key.DJIActionKeyInfo
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

fun <T> DJIKeyInfo<T>.create(index: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN): DJIKey<T> =
    KeyTools.createKey(this, index)

fun <P, R> DJIActionKeyInfo<P, R>.create(index: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN): DJIKey.ActionKey<P, R> =
    KeyTools.createKey(this, index)

/** The held value, or [default] when none was reported. */
fun <T> DJIKey<T>.get(default: T): T = KeyManager.getInstance().getValue(this) ?: default

fun <T> DJIKey<T>.set(value: T, onSuccess: () -> Unit, onFailure: (IDJIError) -> Unit) {
    KeyManager.getInstance().setValue(this, value, object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() = onSuccess()
        override fun onFailure(error: IDJIError) = onFailure(error)
    })
}

/** Tells [onChange] of every new value of the key until the holder's listeners are cancelled. */
fun <T> DJIKey<T>.listen(holder: Any, onChange: (T?) -> Unit) {
    KeyManager.getInstance().listen(this, holder, CommonCallbacks.KeyListener<T> { _, newValue -> onChange(newValue) })
}

fun <P, R> DJIKey.ActionKey<P, R>.action(param: P, onSuccess: (R?) -> Unit, onFailure: (IDJIError) -> Unit) {
    KeyManager.getInstance().performAction(this, param, object : CommonCallbacks.CompletionCallbackWithParam<R> {
        override fun onSuccess(result: R) = onSuccess(result)
        override fun onFailure(error: IDJIError) = onFailure(error)
    })
}

fun <R> DJIKey.ActionKey<EmptyMsg, R>.action(onSuccess: (R?) -> Unit, onFailure: (IDJIError) -> Unit) =
    action(EmptyMsg(), onSuccess, onFailure)
