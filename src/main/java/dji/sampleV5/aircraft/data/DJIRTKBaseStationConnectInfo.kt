package dji.sampleV5.aircraft.data

/** A base station found by an RTK station search. */
data class DJIRTKBaseStationConnectInfo(val rtkStationName: String)
