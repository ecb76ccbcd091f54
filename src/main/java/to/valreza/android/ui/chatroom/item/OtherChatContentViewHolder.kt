/*
 * Base view holder for chat rows sent by other users. bindTo draws the timestamp, loads the
 * sender's avatar into the optional profileImage view and wires its click to onProfileClicked. It
 * then hands the profile and content to the subclass through bindContent. Because the profile
 * arrives as LiveData, the image load and the click handler are both driven from itemScope and may
 * update after bindTo returns.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunchIn

abstract class OtherChatContentViewHolder(
    itemScope: CoroutineScope,
    itemView: View,
    private val eventListener: ChatRoomCallbacks,
) : ChatContentViewHolder(itemScope, itemView) {
    companion object {
        const val TAG = "OtherChatContentVH"
    }

    /**
     * This is null when the row layout has no view with this id. Every use goes through a safe
     * call, so such layouts simply skip the avatar.
     */
    val profileImage: ImageView? = itemView.findViewById(R.id.profileImage)

    fun bindTo(
        profile: LiveData<Profile?>?,
        content: ChatContent?,
        timeStamp: String,
        hasTimeStamp: Boolean
    ) {
        bindTimeStamp(timeStamp, hasTimeStamp)

        profileImage?.let { iv ->
            ValrezaGlide.observeProfileLoad(itemScope, iv, profile) { p ->
                Log.debug(TAG, "load profileUrl: ${p?.profileUrl}")
                // A profile without a URL, or one not loaded yet, falls back to a fixed default image address.
                p?.profileUrl
                    ?: "https://static.example/res/profiles/profile_08.png"
            }
        }
        // Each non-null profile value replaces the click listener, so a click always reports the
        // latest profile received. Until the first value arrives, the listener is left as it was.
        profile?.asFlow()
            ?.filterNotNull()
            ?.onEach { p ->
                profileImage?.setOnClickListener {
                    eventListener.onProfileClicked(p)
                }
            }
            ?.valrezaLaunchIn(itemScope)

        bindContent(profile, content)
    }

    abstract fun bindContent(profile: LiveData<Profile?>?, content: ChatContent?)
}
