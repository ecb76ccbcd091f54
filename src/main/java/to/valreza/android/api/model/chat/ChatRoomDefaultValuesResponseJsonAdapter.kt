/*
 * Converts ChatRoomDefaultValuesResponse to and from JSON, mapping textMessage to messageInput and
 * mediaHeart to mediaPriceInHeart. fromJson tracks in a mask whether mediaHeart appeared. When it
 * did, the plain constructor runs. When it did not, the adapter looks up once and caches the
 * reflective defaults constructor and calls it, so the Kotlin default applies. toJson always
 * writes both keys.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class ChatRoomDefaultValuesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatRoomDefaultValuesResponse>() {
  /**
   * selectName yields 0 for textMessage and 1 for mediaHeart, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("textMessage", "mediaHeart")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageInput")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mediaPriceInHeart")

  @Volatile
  private var constructorRef:
      Constructor<ChatRoomDefaultValuesResponse>? = null

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ChatRoomDefaultValuesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChatRoomDefaultValuesResponse {
    var messageInput: String? = null
    var mediaPriceInHeart: Int? = null
    // Only mediaPriceInHeart has a default, so only bit 1 is ever cleared, by any appearance of
    // mediaHeart including an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for textMessage throws here; a missing key is caught after the loop.
        0 -> messageInput = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messageInput", "textMessage", reader)
        1 -> {
          mediaPriceInHeart = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With mediaHeart present, -1 with bit 1 cleared equals 0xfffffffd and the plain constructor
    // runs. With it absent, the mask stays -1 and the reflective branch runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with reflection-compatible signature and no default value are present.
      return ChatRoomDefaultValuesResponse(
          messageInput = messageInput ?: throw Util.missingProperty("messageInput", "textMessage",
              reader),
          mediaPriceInHeart = mediaPriceInHeart
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lookup cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChatRoomDefaultValuesResponse> =
          this.constructorRef ?: ChatRoomDefaultValuesResponse::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A mask of -1 leaves bit 1 set, so the defaults constructor supplies the declared default
      // of null for mediaPriceInHeart. A missing textMessage throws before the call.
      return localConstructor.newInstance(
          messageInput ?: throw Util.missingProperty("messageInput", "textMessage", reader),
          mediaPriceInHeart,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChatRoomDefaultValuesResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written; a null mediaPriceInHeart is still passed to
    // nullableIntAdapter.
    writer.name("textMessage")
    stringAdapter.toJson(writer, value_.messageInput)
    writer.name("mediaHeart")
    nullableIntAdapter.toJson(writer, value_.mediaPriceInHeart)
    writer.endObject()
  }
}
