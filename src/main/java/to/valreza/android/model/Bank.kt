/*
 * Pairs a bank code with an Int resource id for its name, mapped to JSON.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Bank(val code: String, val nameStrResId: Int)
