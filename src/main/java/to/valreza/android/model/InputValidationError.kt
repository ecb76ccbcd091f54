/*
 * Auth error that names the input field which failed validation, with an optional message.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InputValidationError(
  override val code: String,
  override val message: String? = null,
  val target: InputValidationTarget,
) : AuthError()
