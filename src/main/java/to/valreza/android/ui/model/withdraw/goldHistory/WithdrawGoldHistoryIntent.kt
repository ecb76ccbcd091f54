/*
 * Root type for actions the screen sends to WithdrawGoldHistoryState.onIntent.
 */
package to.valreza.android.ui.model.withdraw.goldHistory

sealed class WithdrawGoldHistoryIntent
