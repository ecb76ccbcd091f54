/*
 * Holds the uid and live id that identify a live target, and writes them to a Parcel so the target
 * can pass between Android components.
 */
package to.valreza.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LiveTarget(
    val targetUid: String,
    val liveId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the two strings back in this same order, so the two must stay
     * aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetUid)
        parcel.writeString(liveId)
    }

    class Creator : Parcelable.Creator<LiveTarget> {
        override fun createFromParcel(parcel: Parcel): LiveTarget =
            LiveTarget(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LiveTarget?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTarget> = Creator()
    }
}
