/*
 * Reads and writes ChatTranslateRequest as a JSON object holding a texts string array and a target
 * string. Both fields are required and non-null. fromJson rejects an explicit null as soon as it
 * reads it, and a missing key once the object closes. Unknown keys are skipped. toJson always
 * emits texts before target.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class ChatTranslateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatTranslateRequest>() {
  /**
   * texts maps to index 0 and target to index 1 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("texts", "target")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "texts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "target")

  /**
   * The capacity of 42 comes from 21 characters of prefix, 20 of the class name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChatTranslateRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ChatTranslateRequest {
    var texts: List<String>? = null
    var target: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The list adapter reads the elements. A null list raises unexpectedNull naming texts.
        0 -> texts = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texts",
            "texts", reader)
        1 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {"texts":["a"]} reaches this point with target still null, so missingProperty
    // is thrown for target.
    return ChatTranslateRequest(
        texts = texts ?: throw Util.missingProperty("texts", "texts", reader),
        target = target ?: throw Util.missingProperty("target", "target", reader)
    )
  }

  /**
   * Throws on null instead of writing a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ChatTranslateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("texts")
    listOfStringAdapter.toJson(writer, value_.texts)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}
