/*
 * A callback that receives the uid of the recommended target the user picked.
 */
package to.valreza.android.ui.feed

interface SubscriptionRecommendedListener {
  fun onTargetSelected(targetUid: String)
}
