package app.gesture

/**
 * @param[time] Time of the measurement.
 * @param[dataPoint] A data point.
 */
data class DataPointAtTime(
    var time: Long,
    var dataPoint: Float,
    )
