/*
 * Names the two ends that a slide-to-unlock thumb can rest at.
 */
package to.valreza.android.ui.component.slideToUnlock

public enum class Anchor {
  Start,
  End
}
