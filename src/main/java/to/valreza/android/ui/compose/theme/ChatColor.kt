/*
 * Picks chat bubble and message text colors from Android color resources, based on whether a
 * message is the user's own and whether it is faded.
 */
package to.valreza.android.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import to.valreza.android.R

object ChatColor {
    @Composable
    fun ChatBubbleColor(isMine: Boolean): Color {
        return if (isMine) {
            colorResource(R.color.gray90)
        } else {
            colorResource(R.color.gray20)
        }
    }

    @Composable
    fun ChatTextColor(isMine: Boolean, isFaded: Boolean): Color {
        // isMine is checked first, so a faded own message still gets white text, and gray60 only
        // applies to other people's faded messages.
        return when {
            isMine -> {
                colorResource(R.color.white)
            }
            isFaded -> {
                colorResource(R.color.gray60)
            }
            else -> {
                colorResource(R.color.gray100)
            }
        }
    }

    @Composable
    fun TranslatedChatTextColor(): Color {
        return colorResource(R.color.gray100)
    }
}
