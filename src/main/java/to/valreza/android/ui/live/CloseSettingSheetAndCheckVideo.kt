package to.valreza.android.ui.live

/**
 * Clears the loading flag first, then calls the activity's isVideoReady check.
 */
internal fun LiveCastActivity.resetLoadingAndCheckVideo() {
    loading.value = false
    isVideoReady()
}
