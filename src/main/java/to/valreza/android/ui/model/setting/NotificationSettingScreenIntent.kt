/*
 * The screen's user actions; the only one reports a toggled Opt and its new checked value.
 */
package to.valreza.android.ui.model.setting

import to.valreza.android.api.model.Opt

sealed interface NotificationSettingScreenIntent {
    data class NotificationCheckedChangeIntent(
        val checked: Boolean,
        val opt: Opt
    ) : NotificationSettingScreenIntent
}
