/*
 * Two constants whose JSON names equal their id strings; as a Parcelable, a value is carried by
 * its constant name instead.
 */
package to.valreza.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

enum class LiveStreamTarget(val id: String) : Parcelable {
    @Json(name = "all")
    ALL("all"),

    @Json(name = "subscriber")
    SUBSCRIBER("subscriber"),

    /**
     * The semicolon ends the constant list so that members can follow.
     */
    ;

    override fun describeContents(): Int = 0

    // Written by constant name, read back with valueOf
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<LiveStreamTarget> {
        /**
         * A null string fails at !!, and an unknown name such as lowercase "all" fails in valueOf.
         */
        override fun createFromParcel(parcel: Parcel): LiveStreamTarget =
            LiveStreamTarget.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LiveStreamTarget?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveStreamTarget> = Creator()
    }
}
