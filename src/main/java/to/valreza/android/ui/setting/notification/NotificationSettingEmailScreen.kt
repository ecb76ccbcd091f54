/*
 * Shows the notification setting sections held in the state's flow as a scrolling list, and sends
 * each toggle back to that state as a NotificationCheckedChangeIntent through onEvent.
 */
package to.valreza.android.ui.setting.notification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import to.valreza.android.ui.model.setting.NotificationSettingScreenIntent
import to.valreza.android.ui.model.setting.NotificationSettingScreenState

@Composable
fun NotificationSettingEmailScreen(notificationSettingScreenState: NotificationSettingScreenState) {
    // collectAsState subscribes while this composable is on screen, so each new list emitted by
    // the flow recomposes the column.
    val sectionList = notificationSettingScreenState.sectionListStateFlow.collectAsState()
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Each item gets its index, the size of the same list snapshot, and a callback that wraps
        // the checked value and option into an intent.
        itemsIndexed(sectionList.value) { index, settings ->
            NotificationSectionsItem(
                index,
                sectionList.value.size,
                settings,
                onCheckedChange = { checked, opt ->
                    notificationSettingScreenState.onEvent(
                        NotificationSettingScreenIntent.NotificationCheckedChangeIntent(
                            checked,
                            opt
                        )
                    )
                }
            )
        }
    }
}
