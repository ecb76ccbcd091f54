package to.valreza.android.ui.live

/**
 * Closes the chat settings sheet first, then calls the activity's isVideoReady check.
 */
internal fun LiveCastActivity.closeSettingSheetAndCheckVideo() {
    settingSheetOpen.value = false
    isVideoReady()
}
