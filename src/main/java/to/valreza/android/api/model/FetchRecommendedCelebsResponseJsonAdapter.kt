/*
 * Reads and writes a FetchRecommendedCelebsResponse as a JSON object whose single key "list" holds
 * an array. Each element of that array goes to the RecommendedCelebsResponse adapter that Moshi
 * supplies at construction. Reading skips unknown keys and throws if "list" is null or absent,
 * while writing always emits the key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FetchRecommendedCelebsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchRecommendedCelebsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfRecommendedCelebsResponseAdapter:
      JsonAdapter<List<RecommendedCelebsResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RecommendedCelebsResponse::class.java), emptySet(), "list")

  /**
   * The capacity of 52 is the 21 characters of the prefix, plus the 30 of the class name, plus one
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("FetchRecommendedCelebsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchRecommendedCelebsResponse {
    var list: List<RecommendedCelebsResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = listOfRecommendedCelebsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
              "list", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears several times, its last value wins, and only a key that never appeared
    // reaches missingProperty.
    return FetchRecommendedCelebsResponse(
        list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchRecommendedCelebsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfRecommendedCelebsResponseAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
