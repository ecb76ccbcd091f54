/*
 * A MediatorLiveData that mirrors a source of feed tabs but drops repeats of the current tab.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.LambdaObserver

// Forwards tabs from the source, skipping one equal to the current value once a value has been set.
internal class FeedTabLiveData(
    data: LiveData<FeedTab>
) : MediatorLiveData<FeedTab>() {

    /**
     * Stays false until the first tab is forwarded, so that first tab is always set even though no
     * value exists yet.
     */
    var updating = false

    init {
        addSource(data,
            LambdaObserver {
                // For example, if the source emits A, A, B, the first A is set, the second A
                // equals the value and is dropped, and B is set. Once updating is true, a null
                // current value throws.
                if (!(
                    updating
                    &&
                    (value ?: throw NullPointerException("null cannot be cast to non-null type to.valreza.android.ui.feed.FeedTab")) == it
                )) {

                    value = it

                    updating = true
                }
            })
    }
}
