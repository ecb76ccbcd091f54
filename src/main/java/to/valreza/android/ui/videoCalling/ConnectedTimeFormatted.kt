/*
 * Formats time since a SystemClock.elapsedRealtime start as mm:ss.
 */
package to.valreza.android.ui.videoCalling

import android.os.SystemClock

suspend fun connectedTimeFormatted(startTime: Long): String {
    // Integer division truncates, so 125,900 ms elapsed becomes 125 s, shown as 02:05.
    val duration = ((SystemClock.elapsedRealtime() - startTime) / 1000)
    val minute = duration / 60
    val seconds = duration % 60
    return String.format("%02d:%02d", minute, seconds)
}
