/*
 * Reads profile images by uid, either as LiveData or through a suspend call; both insert methods
 * use REPLACE, so a row with a conflicting key is overwritten rather than duplicated.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import to.valreza.android.model.ProfileImage

@Dao
interface ProfileImageDao {
    @Query("SELECT * FROM profileImages WHERE uid=:uid")
    fun observeProfileImage(uid: String): LiveData<ProfileImage?>

    @Query("SELECT * FROM profileImages WHERE uid=:uid")
    suspend fun getProfileImage(uid: String): ProfileImage?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfileImages(profileImages: List<ProfileImage>)

    /**
     * Single-row form of insertProfileImages, for callers that hold just one image.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfileImage(profileImage: ProfileImage)
}
