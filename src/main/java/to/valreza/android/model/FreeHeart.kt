/*
 * Holds an amount, a usedAmount that defaults to 0 and an expiry Instant. It is parsed from JSON
 * by Moshi and can be written to a Parcel. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order: amount, usedAmount, then expiredAt.
 */
package to.valreza.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FreeHeart(
    val amount: Int,
    val usedAmount: Int = 0,
    val expiredAt: Instant
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(amount)
        out.writeInt(usedAmount)
        // The Instant goes through Java serialization, so reading it back needs readSerializable
        // plus a cast.
        out.writeSerializable(expiredAt)
    }

    class Creator : Parcelable.Creator<FreeHeart> {
        override fun createFromParcel(parcel: Parcel): FreeHeart {
            return FreeHeart(parcel.readInt(), parcel.readInt(), parcel.readSerializable() as Instant)
        }

        override fun newArray(size: Int): Array<FreeHeart?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeHeart> = Creator()
    }
}
