/*
 * Buttons of the chat room's main input panel, each pairing a caption string, an icon drawable and
 * a background color resource.
 */
package to.valreza.android.ui.chatroom.state

import androidx.annotation.StringRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import to.valreza.android.R

enum class ChatRoomMainInputPanelOptionType(
    @StringRes val caption: Int,
    @DrawableRes val icon: Int,
    @ColorRes val color: Int
) {
    Gift(R.string.gift, R.drawable.ic_gift, R.color.sendMediaDialogButtonBackgroundGift),
    Picture(R.string.photo, R.drawable.ic_photo, R.color.sendMediaDialogButtonBackgroundImage),
    Video(R.string.video, R.drawable.ic_play_arrow, R.color.sendMediaDialogButtonBackgroundVideo),
    Audio(R.string.voice, R.drawable.ic_mic, R.color.sendMediaDialogButtonBackgroundAudio);

    companion object {
        /**
         * Computed once: every option except Gift, in declaration order, so Picture, Video, Audio.
         */
        val visibleOptions = values().filter { it != Gift }
    }
}
