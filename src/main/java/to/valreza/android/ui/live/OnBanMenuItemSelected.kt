package to.valreza.android.ui.live

import to.valreza.android.model.LiveBanMenuItem

/**
 * Forwards the chosen ban menu item to the view model, with the target user id passed first.
 */
internal fun LiveCastActivity.onBanMenuItemSelected(liveBanMenuItem: LiveBanMenuItem, targetUserId: String) {
    viewModel.handleBanMenu(targetUserId, liveBanMenuItem)
}
