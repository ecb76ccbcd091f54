/*
 * Draws the heading for the audio chat price setting as one row of a lazy list, in 14sp gray text
 * with 16dp horizontal and 8dp vertical padding. Because it is an extension on LazyItemScope, it
 * can only be called from inside a lazy list item.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting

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

@Composable
fun LazyItemScope.CelebAudioCallSettingTitle() {
    Text(
        text = stringResource(R.string.text_setting_title_audio_chat_price),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = colorResource(R.color.gray100),
        fontSize = 14.sp
    )
}
