/*
 * Keeps two composable lambdas for the group message section as fields of one object, so each
 * recomposition reuses the same instances instead of building new ones.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.banners

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

internal object ComposableSingletonsGroupMessageSectionKt {
    /**
     * Adds a 4dp horizontal gap to whatever modifier the caller passes in.
     */
    @JvmField
    val lambda_1: @Composable (Modifier) -> Unit = { modifier ->
        Spacer(modifier = modifier.width(4.dp))
    }

    /**
     * Tooltip label from the new-group string resource, drawn as white 14sp text inside 14dp by
     * 12dp padding.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.chat_list_tooltip_new_group),
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            color = ColorPalette.white,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
