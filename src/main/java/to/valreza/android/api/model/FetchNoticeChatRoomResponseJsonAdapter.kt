/*
 * Reads and writes FetchNoticeChatRoomResponse as a JSON object with a required channel, decoded
 * by Moshi's ChannelResponse adapter, and an optional bgImageUrl string. fromJson uses a bit mask
 * to record whether the bgImageUrl key appeared at all, which keeps an explicit JSON null apart
 * from a missing key. When the key is missing, it builds the object through a cached reflective
 * defaults constructor. toJson writes both keys and hands bgImageUrl to the nullable string
 * adapter even when it is null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchNoticeChatRoomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchNoticeChatRoomResponse>() {
  /**
   * Filled by the first fromJson call whose JSON lacks bgImageUrl, then reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<FetchNoticeChatRoomResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("channel", "bgImageUrl")

  private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
      moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bgImageUrl")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FetchNoticeChatRoomResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchNoticeChatRoomResponse {
    var channel: ChannelResponse? = null
    var bgImageUrl: String? = null
    // Bit 1 stands for bgImageUrl and stays set for as long as that key has not been seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // channel
          channel = channelResponseAdapter.fromJson(reader) ?: throw unexpectedNull("channel", "channel", reader)
        }
        // Unlike channel, a JSON null is accepted here and still counts as present, so the mask
        // bit is cleared whether or not the value is null.
        1 -> {
          // bgImageUrl
          bgImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"channel":{...},"bgImageUrl":null} gives mask 0xfffffffd and a direct call with
    // null. {"channel":{...}} keeps the mask at -1, so the reflective constructor applies the
    // declared default, which is also null.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchNoticeChatRoomResponse(
          channel = channel ?: throw missingProperty("channel", "channel", reader),
          bgImageUrl = bgImageUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FetchNoticeChatRoomResponse> =
          this.constructorRef ?:
              FetchNoticeChatRoomResponse::class.java.getDeclaredConstructor(ChannelResponse::class.java,
              String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The arguments match the parameter types in the lookup: channel, bgImageUrl, the mask, then
      // null for the marker slot. A missing channel throws missingProperty before the call is
      // made.
      return localConstructor.newInstance(
          channel ?: throw missingProperty("channel", "channel", reader),
          bgImageUrl,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FetchNoticeChatRoomResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    channelResponseAdapter.toJson(writer, value_.channel)
    writer.name("bgImageUrl")
    nullableStringAdapter.toJson(writer, value_.bgImageUrl)
    writer.endObject()
  }
}
