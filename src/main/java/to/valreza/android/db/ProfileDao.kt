/*
 * Caches profiles by uid, with LiveData observers for one or many uids and suspend reads for
 * one-off lookups; inserts replace existing rows.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import to.valreza.android.model.Profile

@Dao
interface ProfileDao {
    @Query("SELECT * FROM profiles WHERE uid=:uid")
    fun observeProfile(uid: String): LiveData<Profile?>

    /**
     * Uids missing from the table are simply absent from the result, so the list can be shorter
     * than uidList.
     */
    @Query("SELECT * FROM profiles WHERE uid in (:uidList)")
    fun observeProfiles(uidList: List<String>): LiveData<List<Profile>>

    @Query("SELECT * FROM profiles WHERE uid=:uid")
    suspend fun getProfile(uid: String): Profile?

    @Query("SELECT * FROM profiles WHERE uid IN (:uids)")
    suspend fun getProfilesByUids(uids: List<String>): List<Profile>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfiles(profiles: List<Profile>)
}
