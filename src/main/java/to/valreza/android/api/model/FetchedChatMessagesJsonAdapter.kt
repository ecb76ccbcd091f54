/*
 * Converts FetchedChatMessages between a JSON object and the Kotlin value, handing each field to a
 * Moshi adapter obtained once in the constructor. fromJson scans the object in any key order,
 * keeps what it finds in locals, skips unknown keys, and builds the result only after the object
 * ends. Both fields are required. toJson writes them back in a fixed order. Calls share only the
 * immutable options and child adapters, so one instance can serve any number of reads and writes.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.model.ChannelFetchInfoJson
import to.valreza.android.model.ChatMessageJson

@StabilityInferred(parameters = 0)
public class FetchedChatMessagesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchedChatMessages>() {
  /**
   * selectName returns the index into this list: 0 for "items", 1 for "nextFetchInfo", and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "nextFetchInfo")

  private val listOfChatMessageJsonAdapter: JsonAdapter<List<ChatMessageJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatMessageJson::class.java),
      emptySet(), "items")

  private val channelFetchInfoJsonAdapter: JsonAdapter<ChannelFetchInfoJson> =
      moshi.adapter(ChannelFetchInfoJson::class.java, emptySet(), "nextFetchInfo")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FetchedChatMessages").append(')') }

  public override fun fromJson(reader: JsonReader): FetchedChatMessages {
    var items: List<ChatMessageJson>? = null
    var nextFetchInfo: ChannelFetchInfoJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, unlike an absent key, which is only reported after
        // the loop.
        0 -> items = listOfChatMessageJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        1 -> nextFetchInfo = channelFetchInfoJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nextFetchInfo", "nextFetchInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked only after endObject, so the whole object is consumed first. If a
    // key appears twice, its last value wins.
    return FetchedChatMessages(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        nextFetchInfo = nextFetchInfo ?: throw Util.missingProperty("nextFetchInfo",
            "nextFetchInfo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FetchedChatMessages?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfChatMessageJsonAdapter.toJson(writer, value.items)
    writer.name("nextFetchInfo")
    channelFetchInfoJsonAdapter.toJson(writer, value.nextFetchInfo)
    writer.endObject()
  }
}
