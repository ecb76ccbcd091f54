/*
 * Holds two optional counts, unlockingStoreProducts and unlockingPosts. JSON conversion uses a
 * generated adapter, and the Parcelable support is written by hand. writeToParcel puts a presence
 * flag before each value, and Creator reads the values back in the same order.
 */
package to.valreza.android.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class MembershipBenefit(
  val unlockingStoreProducts: Int? = null,
  val unlockingPosts: Int? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  // Each nullable value is preceded by a 0/1 flag telling whether it is present.
  override fun writeToParcel(out: Parcel, flags: Int) {
    // The property is copied to a local so the smart cast to Int works inside the branch.
    val unlockingStoreProducts = this.unlockingStoreProducts
    if (unlockingStoreProducts == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(unlockingStoreProducts)
    }
    val unlockingPosts = this.unlockingPosts
    if (unlockingPosts == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(unlockingPosts)
    }
  }

  class Creator : Parcelable.Creator<MembershipBenefit> {
    /**
     * Reads must follow the write order exactly. The two conditions are written differently but
     * test the same flag: 0 means absent. For example, (null, 5) is written as 0, 1, 5 and read
     * back as (null, 5).
     */
    override fun createFromParcel(parcel: Parcel): MembershipBenefit =
        MembershipBenefit(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null
        )

    override fun newArray(size: Int): Array<MembershipBenefit?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MembershipBenefit> = Creator()
  }
}
