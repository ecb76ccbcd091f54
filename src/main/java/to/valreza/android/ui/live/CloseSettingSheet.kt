package to.valreza.android.ui.live

/**
 * Closes the chat settings sheet by writing false to its value holder.
 */
internal fun LiveCastActivity.closeSettingSheet() {
    settingSheetOpen.value = false
}
