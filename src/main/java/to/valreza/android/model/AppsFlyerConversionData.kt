/*
 * Holds AppsFlyer conversion fields as optional strings that default to null, and is read and
 * written by a generated Moshi adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter skips unknown JSON keys.
 */
@JsonClass(generateAdapter = true)
data class AppsFlyerConversionData(
  val afDp: String? = null,
  val mediaSource: String? = null,
  val campaign: String? = null,
  val referrerCustomerId: String? = null,
  val sub1: String? = null,
  val sub2: String? = null,
  val sub3: String? = null,
  val sub4: String? = null
)
