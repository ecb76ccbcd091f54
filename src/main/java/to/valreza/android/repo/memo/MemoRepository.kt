/*
 * Contract for submitting and fetching a memo about another user, keyed by that user's uid.
 */
package to.valreza.android.repo.memo

import to.valreza.android.model.FanMemo

interface MemoRepository {
    suspend fun submitFanMemo(otherUid: String, memoText: String): FanMemo

    suspend fun getFanMemo(otherUid: String): FanMemo?
}
