/*
 * Predicate that is true once the weakly held listener has been cleared.
 */
package to.valreza.android.repo

import java.lang.ref.WeakReference

private object  ChatItemUpdatedCleanup : (WeakReference<ChatOnlineContentUpdateListener>) -> Boolean{
    override fun invoke(it: WeakReference<ChatOnlineContentUpdateListener>): Boolean {
        return it.get() == null
    }
}
