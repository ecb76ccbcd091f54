/*
 * Video chat base durations, each pairing a string code with its length in minutes.
 */
package to.valreza.android.model

internal enum class VideoChatBaseDurationType(val code: String, val minutes: Int) {
    MIN_1("minutes_1", 1),
    MIN_5("minutes_5", 5),
    MIN_10("minutes_10", 10),
    MIN_15("minutes_15", 15),
    MIN_20("minutes_20", 20),
    ;

    companion object {
        /**
         * Linear search by minutes; returns null for an unlisted value such as 3.
         */
        fun of(minutes: Int): VideoChatBaseDurationType? = entries.firstOrNull { it.minutes == minutes }
    }
}
