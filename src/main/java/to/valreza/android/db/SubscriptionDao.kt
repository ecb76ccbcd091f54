/*
 * Mirrors two Room tables, subscribers and expiry reminders, from lists the caller supplies. Each
 * sync runs in one transaction, so observers never see a half-cleared table, and the LiveData
 * queries emit again once it commits. Reminders carry an isHidden flag that keeps them out of
 * observation.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import to.valreza.android.model.Subscriber
import to.valreza.android.model.SubscriptionCloseToExpiry

@Dao
abstract class SubscriptionDao {
    /**
     * Wipes the table and reinserts the given list, so rows absent from the list disappear; an
     * empty list leaves the table empty.
     */
    @Transaction
    open suspend fun syncSubscribers(subscribers: List<Subscriber>) {
        deleteAllSubscribers()
        insertSubscribers(subscribers)
    }

    /**
     * Returns at most limit rows in no fixed order, since the query has no ORDER BY.
     */
    @Query("SELECT * FROM subscriber LIMIT :limit")
    abstract fun observeSubscribers(limit: Int): LiveData<List<Subscriber>>

    @Query("SELECT * FROM subscriber WHERE uid = :uid")
    abstract suspend fun getSubscriber(uid: String): Subscriber?

    @Query("SELECT COUNT(uid) FROM subscriber")
    abstract suspend fun countSubscribers(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSubscribers(subscribers: List<Subscriber>)

    @Query("DELETE FROM subscriber")
    abstract suspend fun deleteAllSubscribers()

    // Subscription reminders
    @Transaction
    open suspend fun syncSubscriptionReminders(subscriptions: List<SubscriptionCloseToExpiry>) {
        // Deletes only rows with isHidden = 0, so hidden rows survive; an incoming reminder that
        // collides with a kept row is skipped by IGNORE and stays hidden.
        deleteHiddenReminders()
        insertReminders(subscriptions)
    }

    @Query("SELECT * FROM subscriptionCloseToExpiry WHERE isHidden = 0")
    abstract fun observeVisibleReminders(): LiveData<List<SubscriptionCloseToExpiry>>

    @Query("DELETE FROM subscriptionCloseToExpiry WHERE isHidden = 0")
    abstract suspend fun deleteHiddenReminders()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertReminders(subscriptions: List<SubscriptionCloseToExpiry>)

    @Query("UPDATE subscriptionCloseToExpiry SET isHidden = 1 WHERE id = :id")
    abstract suspend fun hideReminder(id: String)

    @Query("""
        UPDATE subscriptionCloseToExpiry 
        SET isHidden = 1 
        WHERE targetUid = :targetUid AND membershipPlanId = :membershipPlanId
        """)
    abstract suspend fun hideReminderForPlan(targetUid: String, membershipPlanId: String)
}
