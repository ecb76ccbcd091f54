/*
 * Chooses whether the child hides or shows as the app bar collapses.
 */
package to.valreza.android.utils

enum class ViewVisibilityBehaviorType {
    HIDE_ON_COLLAPSING,
    SHOW_ON_COLLAPSING;
}
