/*
 * Holds a creator's display name for a feed birthday reminder and turns it into localized text.
 */
package to.valreza.android.data.model.feed

import android.content.Context
import to.valreza.android.R

/*
 * ui 로직을 위한 데이터 모델
 */
data class FeedListCreatorBirthdayReminderItem(
    val displayName: String
) {

    /**
     * Inserts the name into the string resource as it is resolved through the given context.
     */
    fun getBirthdayReminderText(context: Context): String {
        return context.getString(R.string.feed_birthday_reminder_text, displayName)
    }
}
