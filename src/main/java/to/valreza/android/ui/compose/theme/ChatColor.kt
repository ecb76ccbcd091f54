/*
 * Picks chat bubble and message text colors from Android color resources, based on whether a
 * message is the user's own and whether it is faded.
 */
package to.valreza.android.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import resources.ColorResources
import to.valreza.android.R

object ChatColor {
    @Composable
    fun ChatBubbleColor(isMine: Boolean): Color {
        return if (isMine) {
            ColorResources.colorResource(R.color.gray90)
        } else {
            ColorResources.colorResource(R.color.gray20)
        }
    }

    @Composable
    fun ChatTextColor(isMine: Boolean, isFaded: Boolean): Color {
        // isMine is checked first, so a faded own message still gets white text, and gray60 only
        // applies to other people's faded messages.
        return when {
            isMine -> {
                ColorResources.colorResource(R.color.white)
            }
            isFaded -> {
                ColorResources.colorResource(R.color.gray60)
            }
            else -> {
                ColorResources.colorResource(R.color.gray100)
            }
        }
    }

    @Composable
    fun TranslatedChatTextColor(): Color {
        return ColorResources.colorResource(R.color.gray100)
    }
}
