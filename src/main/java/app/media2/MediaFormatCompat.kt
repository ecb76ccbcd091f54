/*
 * Reads numeric MediaFormat entries across Android versions: each getter looks up one standard key
 * through findNumber and returns the caller's default when that key is absent or cannot be read as
 * a number.
 */
package app.media2

import android.media.MediaFormat
import android.os.Build
import app.annotations.ApiMarker

class MediaFormatCompat {
    companion object {
        /**
         * The result keeps the stored numeric type, for example an Int 30 or a Float 29.97, so
         * callers convert it with toInt or toFloat as needed.
         */
        @ApiMarker
        @JvmStatic
        fun getFrameRate(format: MediaFormat, defaultValue: Number): Number =
            findNumber(format, MediaFormat.KEY_FRAME_RATE) ?: defaultValue

        @ApiMarker
        @JvmStatic
        fun getIFrameInterval(format: MediaFormat, defaultValue: Number): Number =
            findNumber(format, MediaFormat.KEY_I_FRAME_INTERVAL) ?: defaultValue

        @ApiMarker
        @JvmStatic
        fun getChannelCount(format: MediaFormat, defaultValue: Number): Number =
            findNumber(format, MediaFormat.KEY_CHANNEL_COUNT) ?: defaultValue

        @ApiMarker
        @JvmStatic
        fun getSampleRate(format: MediaFormat, defaultValue: Number): Number =
            findNumber(format, MediaFormat.KEY_SAMPLE_RATE) ?: defaultValue

        @ApiMarker
        @JvmStatic
        fun findNumber(format: MediaFormat, key: String): Number? {
            // Checking the key first means an absent key never reaches the typed getters.
            return if (format.containsKey(key)) {
                // On API 29 and later, getNumber returns the value whatever numeric type it was
                // stored as.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    format.getNumber(key)
                } else {
                    // getNumber is unavailable before API 29: try an integer, then a float
                    runCatching { format.getInteger(key) }
                        .recoverCatching { format.getFloat(key) }
                        .getOrNull()
                }
            } else {
                // A null here makes each getter fall back to its default value.
                null
            }
        }
    }
}
