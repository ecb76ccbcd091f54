/*
 * Fills a birthday-alert alarm row for the creator: the target's profile picture and a description
 * naming the signed-in user.
 */
package to.valreza.android.ui.alarm

import android.content.Context
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import to.valreza.android.R
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository

suspend fun AlarmListViewHolder.bindBirthdayAlertCreatorItem(
    context: Context,
    targetUid: String
) {
    // If the profile can't be loaded, the row is left untouched.
    val profile = ProfileRepository.getInstance().getProfileSuspend(targetUid) ?: return
    bindProfileImageFrom(context, profile)

    // Suspends until the auth-user LiveData holds a value, then reads only that first one.
    val selfName =
        ValrezaRepository.getInstance().authUserLiveData.asFlow().first()?.name
    val desc = context.getString(R.string.alarm_list_item_desc_birthday_alert_creator, selfName)
    setDescriptionFrom(binding.description, desc)
}
