/*
 * Reads and writes the memo a user keeps about another user, identified by otherUid. Both calls
 * run the API request on the IO dispatcher and copy the response's memo text and modification time
 * into a FanMemo.
 */
package to.valreza.android.repo.memo

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.FanMemoRequest
import to.valreza.android.model.FanMemo

class MemoRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : MemoRepository {
    private val api = ValrezaApi.create()

    override suspend fun submitFanMemo(otherUid: String, memoText: String): FanMemo =
        withContext(ioDispatcher) {
            // The result is built from the response, so it holds what the server returned rather
            // than memoText itself.
            api.submitFanMemo(otherUid, FanMemoRequest(memo = memoText)).let { fanMemoResponse ->
                FanMemo(fanMemoResponse.memo, fanMemoResponse.modifiedOn)
            }
        }

    override suspend fun getFanMemo(otherUid: String): FanMemo? =
        withContext(ioDispatcher) {
            // The response is keyed by uid; a missing entry means no memo
            api.getFanMemo(otherUid)?.get(otherUid)?.let { fanMemoResponse ->
                FanMemo(fanMemoResponse.memo, fanMemoResponse.modifiedOn)
            }
        }

    companion object {
        const val TAG = "MemoRepositoryImpl"
    }
}
