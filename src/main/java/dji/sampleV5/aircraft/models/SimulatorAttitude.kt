package dji.sampleV5.aircraft.models

/** Attitude of the simulated aircraft in degrees. */
data class SimulatorAttitude(val pitch: Double, val roll: Double, val yaw: Double)
