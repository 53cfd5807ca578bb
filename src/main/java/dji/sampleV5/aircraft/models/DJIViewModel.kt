package dji.sampleV5.aircraft.models

import androidx.lifecycle.ViewModel

/**
 * Base of the DJI view models. Each is held once per application by GlobalViewModelProvider and
 * releases its SDK listeners in onCleared.
 */
open class DJIViewModel : ViewModel()
