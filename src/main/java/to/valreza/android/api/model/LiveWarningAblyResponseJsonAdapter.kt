/*
 * Converts LiveWarningAblyResponse to and from a JSON object with optional title and message keys.
 * fromJson records in a bit mask which keys it read. When both keys appeared, it calls the
 * two-argument constructor. Otherwise it calls the constructor that takes defaults, found by
 * reflection and cached in constructorRef, and passes the mask so that unseen fields take their
 * defaults. toJson always writes both keys.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class LiveWarningAblyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveWarningAblyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<LiveWarningAblyResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LiveWarningAblyResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveWarningAblyResponse {
    var localConstructor: Constructor<LiveWarningAblyResponse>? = constructorRef
    var title: String? = null
    var message: String? = null
    // Bit 0 stands for title and bit 1 for message, and a set bit means that key was not read. A
    // key sent as JSON null still clears its bit, so that field becomes null rather than taking
    // its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 from -1 gives -4, so this path runs only when both keys appeared.
    if (mask0 == -4) {
      return LiveWarningAblyResponse(
        title,
        message
      )
    }
    if (localConstructor == null) {
      localConstructor = LiveWarningAblyResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER) 
            .also { sharedLiveWarningAblyResponseClassConstructorRef ->
              constructorRef =
                  sharedLiveWarningAblyResponseClassConstructorRef }
    }
    return localConstructor.newInstance(
      title,
      message,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveWarningAblyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
