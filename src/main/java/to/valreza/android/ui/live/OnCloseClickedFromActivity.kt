package to.valreza.android.ui.live

/**
 * Routes a close action from outside the activity to its onCloseClicked handler.
 */
internal fun LiveCastActivity.onCloseClickedFromActivity() {
    onCloseClicked()
}
