/*
 * Tracks which accounts are blocked and the current user's own block state, fetching both from the
 * API on the IO dispatcher. Results for each uid go into an in-memory set, and the time of each
 * update is kept in a 30-entry LRU cache. update() uses that time to skip recent checks of
 * unblocked uids; otherwise it refreshes in the background. The single instance is built by
 * getOrCreate, which must run before requireInstance.
 */
package to.valreza.android.repo

import android.util.LruCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.model.AccountBlock
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

class BlockedAccountRepository private constructor(valrezaRepo: ValrezaRepository) {
    private val repository = valrezaRepo
    private val api: ValrezaApi = repository.api

    // key: uid, value: updateAt
    private val updateTimes = LruCache<String, Instant>(30)
    /**
     * Changed only inside setBlocked, under this set's own lock.
     */
    private val blockedUids = mutableSetOf<String>()

    var accountBlockState: AccountBlockStateDetailed? = null

    suspend fun checkAccountBlocked(uid: String): AccountBlock = withContext(Dispatchers.IO) {
        // The result is recorded at once, so a direct call also refreshes isBlocked and the uid's
        // update time.
        api.fetchAccountBlock(uid).toAccountBlock().also {
            setBlocked(uid, it is AccountBlock.Blocked)
        }
    }

    suspend fun getAccountBlockState(): AccountBlockStateDetailed =
        withContext(Dispatchers.IO) {
            api.fetchAccountBlockState().let {
                AccountBlockStateDetailed.from(it).also { block -> accountBlockState = block }
            }
        }

    fun isBlocked(uid: String): Boolean {
        return synchronized(blockedUids) { uid in blockedUids }
    }

    fun clearBlockState() {
        accountBlockState = null
    }

    suspend fun releaseAccountBlockStateForFirstScreenCapture(): AccountBlockStateDetailed =
        withContext(Dispatchers.IO) {
            api.releaseAccountBlockStateForFirstScreenCapture().let {
                AccountBlockStateDetailed.from(it).also { blockState ->
                    if (blockState is AccountBlockStateDetailed.NonBlocked) {
                        accountBlockState = null
                    }
                }
            }
        }

    fun setBlocked(uid: String, blocked: Boolean) {
        synchronized(blockedUids) {
            if (blocked) {
                blockedUids += uid
            } else {
                blockedUids -= uid
            }
        }
        updateTimes.put(uid, Instant.now())
    }

    // 未屏蔽且60秒内已更新过时不再请求服务器
    fun update(uid: String) {
        // A blocked uid is always fetched again. An unblocked uid updated 30 seconds ago returns
        // early, while one updated 61 seconds ago, or already evicted from the cache, is checked
        // again.
        if (!isBlocked(uid) && updateTimes[uid]?.isAfter(Instant.now().minusSeconds(60)) == true) {
            return
        }
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {
                setBlocked(uid, checkAccountBlocked(uid) is AccountBlock.Blocked)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to update account block $uid", e)
            }
        }
    }

    companion object {
        const val TAG = "BlockedAccountRepo"
        fun getInstance() =
            instance ?: throw IllegalStateException("Repository Not Initialized")

        @Volatile
        private var instance: BlockedAccountRepository? = null
        /**
         * The volatile read skips the lock once the instance exists, and later calls ignore their
         * valrezaRepo argument.
         */
        fun getOrCreate(valrezaRepo: ValrezaRepository) = instance ?: synchronized(this) {
            instance ?: BlockedAccountRepository(valrezaRepo).also { instance = it }
        }
    }
}
