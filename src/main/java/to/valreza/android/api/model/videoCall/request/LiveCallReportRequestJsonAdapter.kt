/*
 * Serializes LiveCallReportRequest to and from JSON with the keys callId, reason and
 * screenshotGcsPath. It uses two String adapters from the same Moshi instance: a strict one shared
 * by callId and reason, and a nullable one for the screenshot path. fromJson collects the fields
 * in any order, then checks the required ones before building the object.
 */
package to.valreza.android.api.model.videoCall.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LiveCallReportRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveCallReportRequest>() {
  /**
   * The order of these options fixes the selectName indexes used in fromJson: 0 is callId, 1 is
   * reason and 2 is screenshotGcsPath.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("callId", "reason",
      "screenshotGcsPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "screenshotGcsPath")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LiveCallReportRequest").append(')') }

  public override fun fromJson(reader: JsonReader): LiveCallReportRequest {
    var callId: String? = null
    var reason: String? = null
    var screenshotGcsPath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> callId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId",
            "callId", reader)
        1 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        // There is no null check here, so both an explicit null and an absent key leave
        // screenshotGcsPath null.
        2 -> screenshotGcsPath = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the input {"callId":"a"}, the loop ends with reason still null, so missingProperty is
    // thrown for reason.
    return LiveCallReportRequest(
        callId = callId ?: throw Util.missingProperty("callId", "callId", reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        screenshotGcsPath = screenshotGcsPath
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveCallReportRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the fixed order callId, reason, screenshotGcsPath, whatever order they
    // were read in.
    writer.beginObject()
    writer.name("callId")
    stringAdapter.toJson(writer, value_.callId)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("screenshotGcsPath")
    nullableStringAdapter.toJson(writer, value_.screenshotGcsPath)
    writer.endObject()
  }
}
