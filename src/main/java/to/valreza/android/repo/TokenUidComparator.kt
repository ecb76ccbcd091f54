/*
 * Tokens match when their uids match, two nulls included; losing a token resets the analytics
 * tracker.
 */
package to.valreza.android.repo

import analytics.AnalyticsTracker
import to.valreza.android.model.Token

internal object TokenUidComparator : (Token?, Token?) -> Boolean {
    override fun invoke(t1: Token?, t2: Token?): Boolean {
        if (t1 != null && t2 == null)
            AnalyticsTracker.instance().reset()
        return t1?.uid == t2?.uid
    }
}
