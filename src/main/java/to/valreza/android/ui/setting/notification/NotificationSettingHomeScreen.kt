/*
 * Renders the notification settings home as a vertical list of tappable rows, one for each
 * SettingNotificationType in the list the caller supplies. NotificationSettingHomeScreen walks
 * that list and builds a NotificationSettingHomeMenuItem for each entry. Each row shows a
 * localized title and a chevron, and a tap anywhere in it reports the row's type through
 * NotificationSettingEventListener.onNotificationTypeSelected. No state is kept here: the list's
 * order and contents, and what a selection does, belong entirely to the caller.
 */
package to.valreza.android.ui.setting.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.model.SettingNotificationType

@Composable
fun NotificationSettingHomeMenuItem(
    type: SettingNotificationType,
    onClick: (SettingNotificationType) -> Unit
) {
    // The interaction source is remembered so it survives recomposition, and because it is passed
    // with a null indication, taps show no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // Clickable comes after padding, so the touch area is the padded content and excludes the 16dp
    // start and 17dp end margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(57.dp)
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 17.dp,
                bottom = 0.dp,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(type) }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = when(type) {
                // The when is used as an expression, so it must cover every enum value to compile,
                // and a new SettingNotificationType needs a title branch here.
                SettingNotificationType.NOTI_PUSH -> stringResource(id = R.string.setting_notification_home_push_title)
                SettingNotificationType.NOTI_EMAIL -> stringResource(id = R.string.setting_notification_home_email_title)
            },
            color = colorResource(id = R.color.gray100),
            fontSize = 16.sp,
        )
        // The chevron is decorative, so contentDescription is null and accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(Alignment.CenterEnd),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.gray50)),
        )
    }
}

@Composable
fun NotificationSettingHomeScreen(
    typeList: List<SettingNotificationType>,
    eventListener: NotificationSettingEventListener,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows appear in list order, an empty list yields an empty column, and a duplicated type
        // gives a duplicated row.
        typeList.forEach { type ->
            NotificationSettingHomeMenuItem(
                type = type,
                onClick = {
                    eventListener.onNotificationTypeSelected(type)
                }
            )
        }
    }
}
