/*
 * Keeps up to 1000 Unit LiveData signals by chat room cid and makes a new one, holding no value,
 * for any cid that is missing, so observers see only events posted after it was made.
 */
package to.valreza.android.repo

import android.util.LruCache
import androidx.lifecycle.MutableLiveData

class SubscriptionEventCache : LruCache<String, MutableLiveData<Unit>>(1000) {
    override fun create(key: String?): MutableLiveData<Unit> {
        return MutableLiveData<Unit>()
    }
}
