/*
 * Serializes FetchSubscribersCountResponse as a JSON object with a single optional
 * subscribersCount integer. fromJson skips unknown keys, and clears bit 0 of a mask when the count
 * key appears. With the bit cleared it builds the object directly; with the bit still set it uses
 * the cached reflective defaults constructor, which then fills in the default.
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
class FetchSubscribersCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchSubscribersCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscribersCount")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null is read as null instead of
   * failing as a primitive would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "subscribersCount")

  @Volatile
  private var constructorRef: Constructor<FetchSubscribersCountResponse>? = null

  /**
   * A capacity of 51 is 21 for the prefix, plus 29 for the type name, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FetchSubscribersCountResponse").append(')') }

  override fun fromJson(reader: JsonReader): FetchSubscribersCountResponse {
    var subscribersCount: Int? = null

    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          subscribersCount = nullableIntAdapter.fromJson(reader)
          // $mask is inverted so set bits mean "present"
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"subscribersCount":5} gives mask 0xfffffffe and a direct call; {} keeps -1, so the
    // result comes from the reflective path.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchSubscribersCountResponse(
          subscribersCount = subscribersCount
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FetchSubscribersCountResponse> =
        this.constructorRef ?:
        FetchSubscribersCountResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // A missing key and an explicit null both yield a null count, but only the missing key reaches
    // this call.
    return localConstructor.newInstance(
        subscribersCount,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchSubscribersCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscribersCount")
    nullableIntAdapter.toJson(writer, value_.subscribersCount)
    writer.endObject()
  }
}
