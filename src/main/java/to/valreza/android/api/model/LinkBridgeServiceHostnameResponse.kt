/*
 * JSON body holding one optional hostname, null when the key is absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkBridgeServiceHostnameResponse(
    val hostname: String? = null
)
