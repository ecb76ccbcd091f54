/*
 * Helps chat media views build caption text. mediaSetCaption returns a label when an item belongs
 * to a media set, and prefixCaption puts that label in front of a position counter.
 */
package to.valreza.android.ui.chatroom

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import to.valreza.android.R
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.MediaSetData
import to.valreza.android.utils.JsonUtils

interface ChatMediaHelper {

  fun bindMediaItem(position: Int, item: ChatMediaItem)
  fun translateMessage(cid: String, id: String, textToTranslate: String?): LiveData<ChatTranslation>

  /** The caption's translated text, or null while there is none (same language, or not yet in). */
  fun translatedCaption(cid: String, id: String, caption: String?): LiveData<String?> =
    translateMessage(cid, id, caption).map { translation: ChatTranslation? -> translation?.translation }

  fun mediaSetCaption(chatMediaItem: ChatMediaItem, resources: Resources): String {
    // Parsing the item's data as MediaSetData can fail; any exception becomes null, which gives an
    // empty label instead of an error.
    val mediaSetData = try {
      JsonUtils.fromJson(chatMediaItem.data.rawData, MediaSetData::class.java)
    } catch (ignore: Exception) {
      null
    }
    val mediaSetString = if (mediaSetData?.isMediaSet == true) {
      resources.getString(R.string.caption_mediaSet)
    } else {
      ""
    }
    return mediaSetString
  }

  /** Prefixes the caption with the position inside a media set, e.g. "(<mediaSetString>2/5)". */
  fun prefixCaption(
    caption: String?,
    total: Int?,
    idx: Int,
    mediaSetString: String,
  ): String? {
    // A null total counts as not above one. Example: caption "hi", total 5, idx 1 gives
    // "(label2/5)hi". Caption null with total 1 gives null. Caption null with total 3 and idx 0
    // gives "(label1/3)".
    if (caption == null && (total ?: -42) <= 1) {
      return null
    } else {
      val numberOfImages = if ((total ?: -42) > 1) {
        val number = idx + 1
        "(" + mediaSetString + number + '/' + total + ")" + (caption ?: "")
      } else {
        caption
      }
      return numberOfImages
    }
  }
}
