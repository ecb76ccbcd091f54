/*
 * Mutable, all-optional holder of a uid, followed uids, and per-key profile and rank maps.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FanActivityListMedium
    constructor(
        var uid: String? = null,
        var followingUidList: List<String>? = null,
        var profileMap: Map<String, Profile>? = null,
        var rankMap: Map<String, Int?>? = null
    )
