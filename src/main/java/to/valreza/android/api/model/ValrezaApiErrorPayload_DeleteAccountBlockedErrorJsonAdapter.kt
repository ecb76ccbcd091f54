/*
 * Reads and writes a DeleteAccountBlockedError as a JSON object with title, text and date.
 * fromJson gathers each known key into a local and skips unknown keys. It builds the value only
 * after the object ends, so all three keys must appear with non-null values. toJson writes the
 * same three names in fixed order, through the string and Instant adapters taken from the supplied
 * Moshi.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
public class ValrezaApiErrorPayload_DeleteAccountBlockedErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<ValrezaApiErrorPayload.DeleteAccountBlockedError>() {
  /**
   * Position in this list is what selectName returns, so it fixes the 0, 1 and 2 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "date")

  private val stringAdapter: JsonAdapter<String> =
          moshi.adapter(String::class.java, emptySet(), "title")

  private val instantAdapter: JsonAdapter<Instant> =
          moshi.adapter(Instant::class.java, emptySet(), "date")

  public override fun toString(): String = buildString(68) {
    append("GeneratedJsonAdapter(")
    append("ValrezaApiErrorPayload.DeleteAccountBlockedError")
    append(')')
  }

  public override fun fromJson(reader: JsonReader): ValrezaApiErrorPayload.DeleteAccountBlockedError {
    var title: String? = null
    var text: String? = null
    var date: Instant? = null
    reader.beginObject()
    // A key seen twice keeps its last value. An explicit JSON null fails at once, not as a missing
    // key.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> date = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, which throws here after the whole object has been
    // consumed.
    return ValrezaApiErrorPayload.DeleteAccountBlockedError(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: ValrezaApiErrorPayload.DeleteAccountBlockedError?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("date")
    instantAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
