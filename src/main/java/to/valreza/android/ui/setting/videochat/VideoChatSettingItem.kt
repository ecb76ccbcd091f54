/*
 * Renders the video chat price heading as a lazy list row; it takes no data, so every call shows
 * the same string and styling.
 */
package to.valreza.android.ui.setting.videochat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list item block.
 */
@Composable
fun LazyItemScope.renderItem() {
  Text(
    text = stringResource(id = R.string.text_setting_title_video_chat_price),
    modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
    color = colorResource(id = R.color.gray100),
    fontSize = 14.sp
  )
}
