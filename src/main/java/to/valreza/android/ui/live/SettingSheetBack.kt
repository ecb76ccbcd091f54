/*
 * Callback that ChatSettingSheet passes as the settings sheet's back action: it closes the chat
 * settings sheet (the activity's settingSheetOpen flag holds that sheet's visibility).
 */
package to.valreza.android.ui.live

internal class SettingSheetBack(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getSettingSheetOpen(activity).value = false
    }
}
