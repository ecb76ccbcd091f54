/*
 * Takes FeedUiIntent values through onIntent, while the app bar, search and birthday reminder
 * actions have their own direct callbacks.
 */
package to.valreza.android.ui.model.post.feed

interface FeedUiIntentListener {

    fun onIntent(intent: FeedUiIntent)

    fun setAppBarLayoutExpanded(isExpanded: Boolean)

    fun onSearchButtonClick()

    fun onClickFeedListCreatorBirthdayReminder()

    fun onClickFeedListCreatorBirthdayReminderClose()
}
