/*
 * Enumerates the Locked, Loading and Unlocked states of the slide-to-unlock control.
 */
package to.valreza.android.ui.component.slideToUnlock

enum class SlideToUnlockState {
  Locked,
  Loading,
  Unlocked
}
