/*
 * Holds only afDp from app-open data, and Moshi codegen generates its JSON adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppsFlyerOnAppOpenData(
  val afDp: String? = null
)
