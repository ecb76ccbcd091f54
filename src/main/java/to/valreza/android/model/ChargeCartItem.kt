/*
 * Immutable item with a required name and integer price, plus optional imageUrl and priceDesc that
 * default to null; it is Parcelable and gets a generated Moshi adapter.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@StabilityInferred(parameters = 0)
data class ChargeCartItem(
  /** Name, string */
  val name: String,
  /** string|null optional Url */
  val imageUrl: String? = null,
  /** integer Price */
  val price: Int,
  /** string|null optional Descrption */
  val priceDesc: String? = null
) : Parcelable
