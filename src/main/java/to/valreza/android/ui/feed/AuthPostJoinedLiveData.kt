/*
 * Pairs the current auth user with the current post detail by position: index 0 must hold an
 * AuthUser, and index 1 a PostDetailItem or null.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.PostDetailItem
import to.valreza.android.utils.JoinedLiveData

class AuthPostJoinedLiveData(sources: List<LiveData<*>?>) : JoinedLiveData<Pair<AuthUser, PostDetailItem?>>(sources.requireNoNulls()) {
    override fun combine(values: List<Any?>): Pair<AuthUser, PostDetailItem?> {
        // The cast is non-nullable, so a null or non-AuthUser first value throws instead of
        // producing a pair.
        val authUser = values[0] as AuthUser
        val item = values[1] as PostDetailItem?
        return authUser to item
    }
}
