/*
 * Names four kinds of subscription: new, downgrade, upgrade and renew.
 */
package to.valreza.android.model

enum class SubscriptionType {
  NEW,
  DOWNGRADE,
  UPGRADE,
  RENEW
}
