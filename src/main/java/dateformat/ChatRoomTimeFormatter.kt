/*
 * Formats a chat room row's last message time in the default zone: the time of day for today, the
 * date (in the locale's date-only pattern) for any other day.
 */
package dateformat

import android.content.Context
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.utils.DateUtils

class ChatRoomTimeFormatter(context: Context) {

    private val dateFormatter = DateTimeFormatter.ofPattern(
        DateUtils.getDatePattern(context, isDayOfWeekVisible = false)
    )

    fun format(time: Instant): String {
        val today = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate()
        val dateTime = time.atZone(ZoneId.systemDefault())
        return if (dateTime.toLocalDate() == today) {
            DateUtils.getTimeFormatter().format(dateTime)
        } else {
            dateFormatter.format(dateTime)
        }
    }
}
