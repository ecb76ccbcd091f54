/*
 * A single no-argument callback for reacting to one action.
 */
package to.valreza.android.ui.feed

interface ActionCallback {
  fun onAction()
}
