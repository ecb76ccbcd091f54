/*
 * Maps a database channel entity to a UI Channel through Channel.from, passing null through
 * unchanged.
 */
package to.valreza.android.repo

import to.valreza.android.db.model.ChannelEntity
import to.valreza.android.ui.model.channel.Channel

internal object ChannelFromEntity : (ChannelEntity?) -> Channel? {
    override fun invoke(entity: ChannelEntity?): Channel? {
        return entity?.let { Channel.from(it) }
    }
}
