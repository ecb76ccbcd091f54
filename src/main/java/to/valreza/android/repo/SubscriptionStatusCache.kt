/*
 * Keeps up to 1000 Boolean LiveData holders by key, counted one entry each, and makes a new holder
 * for any key that is missing.
 */
package to.valreza.android.repo

import android.util.LruCache
import androidx.lifecycle.MutableLiveData

class SubscriptionStatusCache : LruCache<String, MutableLiveData<Boolean>>(1000) {
    /**
     * Runs on a get() miss; the new holder starts with the value explicitly set to null, so
     * observers see null until a real answer is posted.
     */
    override fun create(key: String?): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>(null)
    }
}
