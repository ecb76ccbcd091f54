/*
 * Returns true only when the flag is set and the reminder list is empty, for example (true, [])
 * gives true.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.SubscriptionReminder

inline fun invokeTyped(b: Boolean, list: List<SubscriptionReminder>): Boolean =
    b && list.isEmpty()
