/*
 * Lifecycle of a show or hide animation, from NONE to its final state.
 */
package to.valreza.android.utils

enum class ViewVisibilityBehaviorAnimateState {
    NONE,
    SHOWING,
    HIDING,
    SHOWN,
    HIDDEN;
}
