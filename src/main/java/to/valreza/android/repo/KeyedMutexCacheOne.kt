/*
 * Holds at most 32 string-keyed mutexes; get() on a missing key creates a new Mutex.
 */
package to.valreza.android.repo

import android.util.LruCache
import kotlinx.coroutines.sync.Mutex

class KeyedMutexCacheOne : LruCache<String, Mutex>(32) {
    override fun create(key: String?): Mutex {
        return Mutex()
    }
}
