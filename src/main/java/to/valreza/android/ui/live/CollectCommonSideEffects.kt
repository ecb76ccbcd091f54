/*
 * Sends every common side effect from the state holder to a collector bound to this activity.
 */
package to.valreza.android.ui.live

internal suspend fun LiveCastActivity.collectCommonSideEffects() {
    viewModel.stateHolder.commonSideEffect
        .collect(LiveCastSideEffectCollector(this))
}
