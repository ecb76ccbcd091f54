/*
 * Maps each chat text size choice to a Compose sp font size.
 */
package to.valreza.android.ui.model.liveCast.chat

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class LiveCastMsgChatTextSize(val size: TextUnit) {
    Small(12.sp),
    Normal(14.sp),
    Big(16.sp),
}
