/*
 * Refreshes a countdown in target every 100 ms until expiresOn, then calls onExpired once.
 */
package to.valreza.android.ui.chatroom

import android.widget.TextView
import kotlinx.coroutines.delay
import org.threeten.bp.Instant
import to.valreza.android.R

suspend fun validTimeUpdate(expiresOn: Instant, target: TextView, onExpired: Function0<Unit>) {
    var diffTime: Long
    // The current second is read once per pass, so the loop test and the arithmetic use the same
    // instant.
    while (Instant.now().getEpochSecond().also {
            diffTime = it }
        < expiresOn.getEpochSecond()) {
        // Worked example: with 90061 s left, days is 1 and remainder 3661, shown as the plural day
        // text then 01:01:01.
        val days = ((expiresOn.getEpochSecond() - diffTime) / 86400L).toInt()
        val remainingSeconds = (expiresOn.getEpochSecond() - diffTime) % 86400L

        val daysString = if (days > 0) {
            val formatted = target.resources.getQuantityString(R.plurals.text_left_days, days, days)
            "$formatted "
        } else {
            ""
        }

        val formattedString = String.format("%s%02d:%02d:%02d", daysString, remainingSeconds / 3600, (remainingSeconds % 3600) / 60, (remainingSeconds % 3600) % 60)
        target.text = formattedString
        // The delay can be cancelled, which ends the loop without calling onExpired.
        delay(100L)
    }
    // If expiry has already passed, this runs at once and the text is never set.
    onExpired()
}
