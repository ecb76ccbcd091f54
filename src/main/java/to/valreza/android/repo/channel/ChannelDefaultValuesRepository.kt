/*
 * Declares a suspend lookup of ChannelDefaultValues by Cid, taking an optional from value that
 * defaults to null and returning a nullable result.
 */
package to.valreza.android.repo.channel

import to.valreza.android.data.model.chat.ChannelDefaultValues
import to.valreza.android.data.model.chat.ChannelDefaultValuesRequestParamFrom
import to.valreza.android.model.Cid

interface ChannelDefaultValuesRepository {

  suspend fun getChannelDefaultValues(
      cid: Cid,
      from: ChannelDefaultValuesRequestParamFrom? = null,
  ): ChannelDefaultValues?
}
