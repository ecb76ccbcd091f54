/*
 * Reads and writes ActivateLiveStreamRequest as a JSON object with the keys "streamerUuid" and
 * "localUid". Both properties are required and non-null. fromJson fails with unexpectedNull when a
 * key holds JSON null, and with missingProperty when a key never appears. Unknown keys are
 * skipped, so extra server fields do not break parsing. toJson writes both keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ActivateLiveStreamRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivateLiveStreamRequest>() {
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ActivateLiveStreamRequest").append(')') }

  /**
   * Indexes 0 and 1 returned by selectName map to the when branches below, so this order must stay
   * in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("streamerUuid", "localUid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "streamerUuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "localUid")

  public override fun fromJson(reader: JsonReader): ActivateLiveStreamRequest {
    var streamerUuid: String? = null
    var localUid: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          streamerUuid = stringAdapter.fromJson(reader)
          // A JSON null is rejected at once, naming the key, rather than being left to look like
          // an absent key.
          if (streamerUuid == null) {
            throw unexpectedNull("streamerUuid", "streamerUuid", reader)
          }
        }
        1 -> {
          localUid = intAdapter.fromJson(reader)
          // Rejects an explicit null here; a number that is not a valid Int fails inside
          // intAdapter instead.
          if (localUid == null) {
            throw unexpectedNull("localUid", "localUid", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still null at this point never appeared in the object, so construction fails with
    // missingProperty.
    return ActivateLiveStreamRequest(
      streamerUuid = streamerUuid ?: throw missingProperty("streamerUuid", "streamerUuid", reader),
      localUid = localUid ?: throw missingProperty("localUid", "localUid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivateLiveStreamRequest?) {
    // A null request cannot be serialized without nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streamerUuid")
    stringAdapter.toJson(writer, value_.streamerUuid)
    writer.name("localUid")
    intAdapter.toJson(writer, value_.localUid)
    writer.endObject()
  }
}
