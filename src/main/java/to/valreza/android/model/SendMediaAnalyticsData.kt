/*
 * Bundles the channel and both participants' profiles as analytics context for sending media.
 */
package to.valreza.android.model

import to.valreza.android.ui.model.channel.Channel

sealed class SendMediaAnalyticsData {

    data class Dm(
        val channel: Channel,
        val myProfile: Profile,
        val otherUserProfile: Profile,
    ) : SendMediaAnalyticsData()
}
