/*
 * Alarm is both a Moshi-decoded JSON model and a Room row in table alarms keyed by aid, carrying a
 * mutable flag bitfield.
 */
package to.valreza.android.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@Entity(tableName = "alarms")
data class Alarm(
    @PrimaryKey val aid: String,
    val fromUid: String?,
    val createdAt: Instant,
    val type: String,
    val data: String?,
    val feedCursor: String?,

    var flag: Int = 0
) {
    enum class Flag {
        MORE,
        READ
    }

    fun clearFlag() {
        flag = 0
    }

    /**
     * MORE sets bit 0 and READ sets bit 4, so setting both gives 1 or 16 = 17. Bits only
     * accumulate until clearFlag.
     */
    fun setFlag(flag: Flag) {
        when (flag) {
            Flag.MORE -> this.flag = this.flag or 1
            Flag.READ -> this.flag = this.flag or (1 shl 4)
        }
    }

    val isMoreFlag get() = (flag and 1) > 0
    val isReadFlag get() = (flag and (1 shl 4)) > 0
}
