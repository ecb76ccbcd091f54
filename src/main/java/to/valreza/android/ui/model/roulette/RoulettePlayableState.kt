/*
 * Three roulette play states: playable, blocked, or not certified.
 */
package to.valreza.android.ui.model.roulette

enum class RoulettePlayableState {
    PLAYABLE,
    BLOCKED,
    NOT_CERTIFIED,
}
