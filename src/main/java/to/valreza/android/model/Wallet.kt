/*
 * Heart balance plus free hearts, defaulting to zero and empty; parcelable and JSON-mapped.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Wallet(
  val hearts: Int = 0,
  val freeHearts: List<FreeHeart> = listOf()
) : Parcelable
