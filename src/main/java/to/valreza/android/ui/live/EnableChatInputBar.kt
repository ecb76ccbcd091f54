package to.valreza.android.ui.live

/**
 * Enables the chat input bar by setting the view model flag to true.
 */
internal fun LiveCastActivity.enableChatInputBar() {
    viewModel.setChatInputBarEnabled(true)
}
