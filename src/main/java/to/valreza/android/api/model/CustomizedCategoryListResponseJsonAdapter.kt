/*
 * Reads and writes CustomizedCategoryListResponse as a JSON object with two string-list fields,
 * categoryIdsEnabled and categoryIdsDisabled. Both fields share one list-of-string adapter taken
 * from the Moshi instance at construction. fromJson stores each field in a nullable local as it
 * walks the object, then builds the response only after the object is closed, so the two keys may
 * arrive in any order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CustomizedCategoryListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomizedCategoryListResponse>() {
  /**
   * The order of these names fixes the indices selectName returns, and the when branches below
   * depend on it: 0 is categoryIdsEnabled and 1 is categoryIdsDisabled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryIdsEnabled", "categoryIdsDisabled")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "categoryIdsEnabled")

  /**
   * The capacity 52 is the exact length of the result: 21 for the prefix, 30 for the type name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(52) {append("GeneratedJsonAdapter(").append("CustomizedCategoryListResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): CustomizedCategoryListResponse {
    var categoryIdsEnabled: List<String>? = null
    var categoryIdsDisabled: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here with unexpectedNull, separately from the
          // missing-key check after the loop.
          categoryIdsEnabled =
              listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryIdsEnabled",
              "categoryIdsEnabled", reader)
        }
        1 -> {
          categoryIdsDisabled =
              listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryIdsDisabled",
              "categoryIdsDisabled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which throws missingProperty. If a key
    // repeats, the last value read is kept.
    return CustomizedCategoryListResponse(
        categoryIdsEnabled = categoryIdsEnabled ?: throw Util.missingProperty("categoryIdsEnabled",
            "categoryIdsEnabled", reader),
        categoryIdsDisabled = categoryIdsDisabled ?: throw Util.missingProperty("categoryIdsDisabled",
            "categoryIdsDisabled", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: CustomizedCategoryListResponse?) {
    // Null is refused because this method always writes both keys. Callers that need to write null
    // must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryIdsEnabled")
    listOfStringAdapter.toJson(writer, value_.categoryIdsEnabled)
    writer.name("categoryIdsDisabled")
    listOfStringAdapter.toJson(writer, value_.categoryIdsDisabled)
    writer.endObject()
  }
}
