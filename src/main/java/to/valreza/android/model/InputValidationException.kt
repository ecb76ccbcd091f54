/*
 * Unchecked exception for invalid input that passes its optional message to IllegalStateException.
 */
package to.valreza.android.model

public class InputValidationException(
  override val message: String? = null,
) : IllegalStateException(message)
