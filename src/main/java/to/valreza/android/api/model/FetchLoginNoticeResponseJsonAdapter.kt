/*
 * Converts FetchLoginNoticeResponse to and from JSON with the keys "message" and
 * "disabledOauthProviders". fromJson collects the values in any order and records in a mask
 * whether the defaulted message key appeared; the provider list is required. When message was
 * read, it calls the primary constructor; otherwise it uses the cached synthetic defaults
 * constructor. toJson always emits both keys.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
@Suppress("UNCHECKED_CAST")
class FetchLoginNoticeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchLoginNoticeResponse>()
    {

  private val options: JsonReader.Options = JsonReader.Options.of("message",
      "disabledOauthProviders")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "disabledOauthProviders")

  @Volatile
  private var constructorRef: Constructor<FetchLoginNoticeResponse>? = null

  override fun fromJson(reader: JsonReader): FetchLoginNoticeResponse {
    var message: String? = null
    var disabledOauthProviders: List<String>? = null
    // Bit 0 represents message; -1 means the key has not been read, and reading it, even as JSON
    // null, clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null list throws, while a duplicate key simply overwrites the earlier
          // value.
          disabledOauthProviders = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("disabledOauthProviders",
              "disabledOauthProviders", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes whole nested objects or arrays, so unknown fields of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"message":null,"disabledOauthProviders":[]} leaves the mask at -2, which equals
    // 0xfffffffe, so message is passed as null; {"disabledOauthProviders":[]} keeps -1 and goes
    // the reflective way, so the constructor default supplies message.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchLoginNoticeResponse(
          message,
          disabledOauthProviders ?: throw Util.missingProperty("disabledOauthProviders",
              "disabledOauthProviders", reader)
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FetchLoginNoticeResponse> =
          this.constructorRef ?: FetchLoginNoticeResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to take from their defaults, and
      // null fills the marker slot.
      return localConstructor.newInstance(
          message,
          disabledOauthProviders ?: throw Util.missingProperty("disabledOauthProviders",
              "disabledOauthProviders", reader),
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FetchLoginNoticeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("disabledOauthProviders")
    listOfStringAdapter.toJson(writer, value_.disabledOauthProviders)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FetchLoginNoticeResponse)"
}
