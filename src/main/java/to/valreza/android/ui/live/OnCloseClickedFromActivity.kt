package to.valreza.android.ui.live

/**
 * Routes a pause action from outside the activity to its onPauseClicked handler.
 */
internal fun LiveCastActivity.onPauseClickedFromActivity() {
    onPauseClicked()
}
