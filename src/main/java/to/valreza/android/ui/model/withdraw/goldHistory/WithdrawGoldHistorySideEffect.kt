/*
 * Root type for one-off events published through WithdrawGoldHistoryState.sideEffect.
 */
package to.valreza.android.ui.model.withdraw.goldHistory

sealed class WithdrawGoldHistorySideEffect
