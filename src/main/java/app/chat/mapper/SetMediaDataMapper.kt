/*
 * Turns the set-media flags of a message's data JSON into SetMediaData, or null when the flag is
 * false or absent.
 */
package app.chat.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.SetMediaData
import to.valreza.android.data.model.chat.SetMediaDataJson

class SetMediaDataMapper @Inject constructor() {
  fun map(
    messageId: String,
    json: SetMediaDataJson,
  ): SetMediaData? {
    return if (json.isSetMedia == true) {
      val setMediaPrice = json.setMediaPrice
      val sumPrice = json.sumPrice

      // With the flag on, a missing price of either kind throws instead of returning null.
      if (setMediaPrice == null || sumPrice == null) {
        error("invalid SetMediaDataJson, messageId: $messageId, json: $json")
      }

      SetMediaData(
        isSetMedia = json.isSetMedia,
        setMediaPrice = setMediaPrice,
        sumPrice = sumPrice,
      )
    } else {
      null
    }
  }
}
