/*
 * Groups an optional email with a language, a creation Instant and user properties.
 */
package to.valreza.android.model

import org.threeten.bp.Instant

data class WootricConfigData(
  val email: String? = null,
  val language: String,
  val createdAt: Instant,
  val properties: WootricConfigProperties,
)
