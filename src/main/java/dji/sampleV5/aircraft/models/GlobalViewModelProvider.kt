package dji.sampleV5.aircraft.models

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Application-wide view models: every get with the same class returns the same instance, so the
 * screens and controllers share one view of the aircraft.
 */
object GlobalViewModelProvider {
    private val store = ViewModelStore()

    @JvmStatic
    fun <T : ViewModel> get(context: Context, modelClass: Class<T>): T =
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(modelClass)
}
