/*
 * Converts UploadIapLogRequest to and from JSON through Moshi. fromJson requires code and tracks
 * in mask0 whether message and sentryId appeared. When both did, it calls the primary constructor;
 * otherwise the reflective defaults constructor, cached in constructorRef, fills in the missing
 * ones. toJson writes the three keys in declaration order.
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
class UploadIapLogRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UploadIapLogRequest>() {
  @Volatile
  private var constructorRef: Constructor<UploadIapLogRequest>? = null

  /**
   * Indices 0, 1 and 2 here select the matching when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "sentryId")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "code")
  /**
   * One nullable String adapter serves both message and sentryId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(41) {
  	append("GeneratedJsonAdapter(").append("UploadIapLogRequest").append(')') }

  override fun fromJson(reader: JsonReader): UploadIapLogRequest {
    var code: Int? = null
    var message: String? = null
    var sentryId: String? = null
    // One bit per property; a cleared bit marks a defaulted property that was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // code has no default, so its bit 0 is never cleared, and a null value throws immediately.
        0 ->
            code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          sentryId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present: call the primary constructor directly
    if (mask0 == -7) {
      // -7 is -1 with bits 1 and 2 cleared (-1 - 2 - 4), which means both optional keys were
      // present.
      return UploadIapLogRequest(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          message = message,
          sentryId = sentryId
      )
    }
    // Otherwise use the synthetic defaults constructor with the mask
    val localConstructor: Constructor<UploadIapLogRequest> = this.constructorRef
        ?: UploadIapLogRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"code":3} leaves mask0 at -1, so message and sentryId both take their null
    // defaults; a body with no code throws before the constructor runs.
    return localConstructor.newInstance(
        code ?: throw Util.missingProperty("code", "code", reader),
        message,
        sentryId,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadIapLogRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("sentryId")
    nullableStringAdapter.toJson(writer, value_.sentryId)
    writer.endObject()
  }
}
