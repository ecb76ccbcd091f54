/*
 * Shows a full-screen scrolling list with one row per settings item, and reports the tapped item's
 * destination screen to the caller through onNavigate. The screen keeps no state of its own.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import to.valreza.android.ui.component.navigation.clickableMenuItem
import to.valreza.android.ui.model.Screen
import to.valreza.android.ui.model.setting.SettingMenuUiItem

@Composable
fun LiveCallCelebSettingMenuScreen(
	settingMenuUiItems: List<SettingMenuUiItem>,
	onNavigate: (Screen) -> Unit
) {
	LazyColumn(modifier = Modifier.fillMaxSize()) {
		items(settingMenuUiItems) {
			// Each row takes its title and its destination from the same item, so the list's order
			// sets the order the rows appear in.
			clickableMenuItem(title = it.title) {
				onNavigate(it.screen)
			}
		}
	}
}
