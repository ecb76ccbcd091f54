/*
 * Reads and writes LiveAblyMessage.BannedWatchers as a JSON object that holds two required arrays:
 * bannedUidList of strings and bannedAgoraUidList of integers. Each array goes to a list adapter
 * built from a parameterized List type, so the Moshi instance handles the conversion of the
 * elements. fromJson accepts the keys in any order, skips unknown ones and fails if either list is
 * null or absent. toJson writes both keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveAblyMessage_BannedWatchersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveAblyMessage.BannedWatchers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bannedUidList",
      "bannedAgoraUidList")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "bannedUidList")

  /**
   * Int is given as its boxed type because a List can only hold objects.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "bannedAgoraUidList")

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("LiveAblyMessage.BannedWatchers").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveAblyMessage.BannedWatchers {
    var bannedUidList: List<String>? = null
    var bannedAgoraUidList: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bannedUidList =
            listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "bannedUidList", "bannedUidList", reader)
        // An empty array is accepted and yields an empty list; only a null value throws.
        1 -> bannedAgoraUidList = listOfIntAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bannedAgoraUidList",
            "bannedAgoraUidList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both lists are checked only after endObject, so a missing key is reported once the whole
    // object has been read.
    return LiveAblyMessage.BannedWatchers(
        bannedUidList = bannedUidList ?: throw Util.missingProperty(
            "bannedUidList", "bannedUidList", reader),
        bannedAgoraUidList = bannedAgoraUidList ?:
            throw Util.missingProperty("bannedAgoraUidList",
            "bannedAgoraUidList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveAblyMessage.BannedWatchers?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bannedUidList")
    listOfStringAdapter.toJson(writer, value.bannedUidList)
    writer.name("bannedAgoraUidList")
    listOfIntAdapter.toJson(writer, value.bannedAgoraUidList)
    writer.endObject()
  }
}
