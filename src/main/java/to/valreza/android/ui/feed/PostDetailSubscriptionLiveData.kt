/*
 * Pairs a post detail item with a Boolean by position for later mapping; both casts allow null, so
 * missing values pass through as null.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.PostDetailItem
import to.valreza.android.utils.JoinedLiveData

class PostDetailSubscriptionLiveData(sources: List<LiveData<*>?>) : JoinedLiveData<Pair<PostDetailItem?, Boolean?>>(sources.requireNoNulls()) {
    override fun combine(values: List<Any?>): Pair<PostDetailItem?, Boolean?> {
        val item = values[0] as PostDetailItem?
        val isSubscribed = values[1] as Boolean?
        return item to isSubscribed
    }
}
