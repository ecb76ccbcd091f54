/*
 * Shows a full-screen list with one switch row for the live call preview setting, built by the
 * shared menuItem helper. The screen holds no state: the caller supplies whether the switch is on
 * and receives each toggle through onCheckedChange.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import to.valreza.android.R
import to.valreza.android.ui.setting.notification.menuItem

@Composable
private fun LiveCallFanSettingScreen(enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Scaffold(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                menuItem(
                    title = stringResource(id = R.string.title_live_call_preview),
                    desc = stringResource(id = R.string.desc_live_call_preview),
                    enabled = enabled,
                    onCheckedChange = onCheckedChange
                )
            }
        }
    }
}
