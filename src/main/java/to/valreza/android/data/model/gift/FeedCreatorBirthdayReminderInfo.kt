/*
 * Holds one creator's name for a feed birthday reminder.
 */
package to.valreza.android.data.model.gift

data class FeedCreatorBirthdayReminderInfo(
    val creatorName: String
)
