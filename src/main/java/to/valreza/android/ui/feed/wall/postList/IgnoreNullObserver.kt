/*
 * Copies each non-null value into liveData.value; a null leaves the current value unchanged.
 */
package to.valreza.android.ui.feed.wall.postList

import androidx.lifecycle.MediatorLiveData

internal class IgnoreNullObserver(
    private val liveData: MediatorLiveData<Any>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value != null) liveData.value = value
    }
}
