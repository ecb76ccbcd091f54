/*
 * Flow collector that forwards a chat profile downstream only when both participants' profiles
 * exist and their locales differ; all other profiles are dropped silently.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.ChatProfile

class LocaleMismatchCollector(
    private val downstream: FlowCollector<ChatProfile>
) : FlowCollector<ChatProfile> {

    override suspend fun emit(profile: ChatProfile) {
        if (profile.otherProfile != null && profile.myProfile != null &&
            profile.otherProfile.locale != profile.myProfile.locale) {
            downstream.emit(profile)
        }
    }
}
