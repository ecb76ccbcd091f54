package to.valreza.android.ui.live

/**
 * Clears the loading flag by writing false to its value holder.
 */
internal fun LiveCastActivity.resetLoadingState() {
    loading.value = false
}
