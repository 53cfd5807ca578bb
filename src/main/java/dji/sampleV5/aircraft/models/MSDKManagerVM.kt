/*
 * Wraps the SDK lifecycle: initMobileSDK installs one callback that turns SDK events into LiveData
 * posts. Registration is requested from inside that callback once init reports completion, so
 * nothing outside has to call registerApp.
 */
package dji.sampleV5.aircraft.models

import android.content.Context
import androidx.lifecycle.MutableLiveData
import dji.v5.common.error.IDJIError
import dji.v5.manager.SDKManager

/**
 * Starts and stops the Mobile SDK. Registration is asked for once start-up ends; its outcome and
 * the product connection are kept in LiveData.
 */
class MSDKManagerVM : DJIViewModel() {
    /**
     * First is whether registration succeeded; second is the error on failure and null on success.
     */
    val registerState = MutableLiveData<Pair<Boolean, IDJIError?>>()
    /**
     * First is true on connect and false on disconnect; second is the product id carried by that
     * event.
     */
    val productConnected = MutableLiveData<Pair<Boolean, Int>>()

    fun initMobileSDK(appContext: Context) {
        SDKManager.getInstance().init(appContext, object : SDKManager.SDKManagerCallback {
            override fun onRegisterSuccess() = registerState.postValue(Pair(true, null))
            override fun onRegisterFailure(error: IDJIError) = registerState.postValue(Pair(false, error))
            override fun onProductConnect(productId: Int) = productConnected.postValue(Pair(true, productId))
            override fun onProductDisconnect(productId: Int) = productConnected.postValue(Pair(false, productId))
            // registerApp runs only on a true report, so registerState stays unset until init has
            // completed; postValue is used throughout because these callbacks may arrive off the
            // main thread.
            override fun onInitProcess(initialized: Boolean) {
                if (initialized) SDKManager.getInstance().registerApp()
            }
        })
    }

    fun destroyMobileSDK() = SDKManager.getInstance().destroy()
}
