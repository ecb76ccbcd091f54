/*
 * Fills an alarm row about making a birthday public, using the target's picture and a fixed
 * description.
 */
package to.valreza.android.ui.alarm

import android.content.Context
import to.valreza.android.R
import to.valreza.android.repo.ProfileRepository

suspend fun AlarmListViewHolder.bindBirthdayAlertSetPublicItem(
    context: Context,
    targetUid: String
) {
    val profile = ProfileRepository.getInstance().getProfileSuspend(targetUid) ?: return

    // Unlike the other birthday rows, this string takes no name argument.
    val desc = context.getString(R.string.alarm_list_item_desc_birthday_alert_set_public)
    bindProfileImageFrom(context, profile)
    setDescriptionFrom(binding.description, desc)
}
