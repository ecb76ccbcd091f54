/*
 * Holds up to 16 keyed SingleLiveEvent signals, making a new one when a key misses.
 */
package to.valreza.android.repo

import android.util.LruCache
import to.valreza.android.utils.SingleLiveEvent

class KeyedSignalCache : LruCache<String, SingleLiveEvent<Unit>>(16) {
    public override fun create(key: String?) = SingleLiveEvent<Unit>()
}
