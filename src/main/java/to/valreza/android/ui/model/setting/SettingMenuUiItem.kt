/*
 * Pairs a setting menu entry's displayed title with its Screen.
 */
package to.valreza.android.ui.model.setting

import to.valreza.android.ui.model.Screen

data class SettingMenuUiItem(val title: String, val screen: Screen)
