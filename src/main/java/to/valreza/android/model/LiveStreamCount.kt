/*
 * Three integer counts for a stream, converted to and from JSON by Moshi and passed as a
 * Parcelable.
 */
package to.valreza.android.model

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@StabilityInferred(parameters = 0)
data class LiveStreamCount(
    val joined: Int,
    val observing: Int,
    val accumulated: Int
) : Parcelable
