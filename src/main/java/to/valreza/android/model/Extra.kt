/*
 * Moshi JSON model of two optional flags; a missing key leaves null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Extra(
    val skipPushNotification: Boolean?,
    val hideOnFromUser: Boolean?,
)
