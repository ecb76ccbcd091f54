/*
 * Checks the local subscription table for a uid and posts true if a row exists, otherwise false.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData

suspend fun loadCachedSubscriberStatus(status: MutableLiveData<Boolean>, repository: SubscriptionRepository, uid: String) {
    val subscriber = repository.valrezaRepo.db.subscriptionDao().getSubscriber(uid)
    // The answer reflects only locally stored rows.
    status.postValue(subscriber != null)
}
