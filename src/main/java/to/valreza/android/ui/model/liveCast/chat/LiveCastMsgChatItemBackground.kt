/*
 * Maps each chat-item background choice to an Android color resource for its fill.
 */
package to.valreza.android.ui.model.liveCast.chat

import androidx.annotation.ColorRes
import to.valreza.android.R

enum class LiveCastMsgChatItemBackground(@ColorRes val colorRes: Int) {
    None(R.color.transparent),
    Light(R.color.gray100tr20),
    Heavy(R.color.gray100tr40),
}
