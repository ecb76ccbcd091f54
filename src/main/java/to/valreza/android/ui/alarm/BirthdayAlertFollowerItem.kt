/*
 * Fills a birthday-alert alarm row for a follower with the target's picture and a description
 * built around the target's name.
 */
package to.valreza.android.ui.alarm

import android.content.Context
import to.valreza.android.R
import to.valreza.android.repo.ProfileRepository

suspend fun AlarmListViewHolder.bindBirthdayAlertFollowerItem(
    context: Context,
    targetUid: String
) {
    // A missing profile means nothing is bound.
    val profile = ProfileRepository.getInstance().getProfileSuspend(targetUid) ?: return

    val desc = context.getString(
        R.string.alarm_list_item_desc_birthday_alert_follower,
        profile.name
    )
    bindProfileImageFrom(context, profile)
    setDescriptionFrom(binding.description, desc)
}
