/*
 * Converts the Chat variant of LiveAblyMessage to and from a JSON object with Moshi. fromJson
 * matches each name against the options table and reads its value with a delegate adapter taken
 * from Moshi at construction. It then builds the result with the plain constructor, or, when
 * "data" was absent, with a cached reflective defaults constructor. toJson writes every property
 * in one fixed order. Six properties are required and non-null, while data and
 * isFromUserSubscribedStreamer may be null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LiveAblyMessage_ChatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveAblyMessage.Chat>() {
  /**
   * selectName returns a name's position in this list, or -1 for any other name, so the when
   * branches 0 to 7 in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "fromUid",
      "fromUser", "text", "timestamp", "data", "isFromUserSubscribedStreamer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, emptySet(),
      "fromUser")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  private val nullableLiveAblyMessageChatDataAdapter:
      JsonAdapter<LiveAblyMessageChatData?> = moshi.adapter(LiveAblyMessageChatData::class.java,
      emptySet(), "data")

  /**
   * javaObjectType asks for the boxed Boolean type, whose adapter accepts a JSON null, unlike the
   * primitive Long used for timestamp.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFromUserSubscribedStreamer")

  @Volatile
  private var constructorRef: Constructor<LiveAblyMessage.Chat>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LiveAblyMessage.Chat").append(')') }

  override fun fromJson(reader: JsonReader): LiveAblyMessage.Chat {
    var id: String? = null
    var type: String? = null
    var fromUid: String? = null
    var fromUser: Profile? = null
    var text: String? = null
    var timestamp: Long? = null
    var data: LiveAblyMessageChatData? = null
    var isFromUserSubscribedStreamer: Boolean? = null
    // Bit 6 stays set while "data" is absent, so its default value is used.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails here at once; an absent one fails
        // only after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> fromUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromUid",
            "fromUid", reader)
        3 -> fromUser = profileAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fromUser", "fromUser", reader)
        4 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        5 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        6 -> {
          data = nullableLiveAblyMessageChatDataAdapter.fromJson(reader)
          // Clearing bit 6 records that "data" was present, even with a null value, so an explicit
          // null overrides the default.
          mask0 = mask0 and (1 shl 6).inv()
        }
        // No mask bit is touched here, so an absent value stays null on both construction paths.
        7 -> isFromUserSubscribedStreamer = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -65 is -1 with only bit 6 cleared, so this path runs exactly when "data" appeared, and the
    // direct constructor needs no defaults.
    if (mask0 == -65) {
      return LiveAblyMessage.Chat(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          fromUid = fromUid ?: throw Util.missingProperty("fromUid", "fromUid", reader),
          fromUser = fromUser ?: throw Util.missingProperty("fromUser", "fromUser", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          data = data,
          isFromUserSubscribedStreamer = isFromUserSubscribedStreamer
      )
    }
    // Use the synthetic defaults constructor so missing optional values get their defaults.
    val localConstructor: Constructor<LiveAblyMessage.Chat> = this.constructorRef
        ?: LiveAblyMessage.Chat::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Profile::class.java, String::class.java,
            Long::class.javaPrimitiveType, LiveAblyMessageChatData::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the defaults constructor: the eight properties, the Int mask, then a null
    // marker. With mask0 still -1, bit 6 makes data take its declared default, and required
    // properties are checked before reflection runs.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        fromUid ?: throw Util.missingProperty("fromUid", "fromUid", reader),
        fromUser ?: throw Util.missingProperty("fromUser", "fromUser", reader),
        text ?: throw Util.missingProperty("text", "text", reader),
        timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        data,
        isFromUserSubscribedStreamer,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveAblyMessage.Chat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, nullable ones included, with the same delegates fromJson reads with.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("fromUid")
    stringAdapter.toJson(writer, value_.fromUid)
    writer.name("fromUser")
    profileAdapter.toJson(writer, value_.fromUser)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("data")
    nullableLiveAblyMessageChatDataAdapter.toJson(writer, value_.data)
    writer.name("isFromUserSubscribedStreamer")
    nullableBooleanAdapter.toJson(writer, value_.isFromUserSubscribedStreamer)
    writer.endObject()
  }
}
