/*
 * Reads and writes AppVersion as a JSON object with the keys minVersion and latestVersion, and one
 * String adapter handles both. fromJson walks the keys and puts each value in a nullable local. It
 * builds the value only after the object is closed, so the order of the keys in the input does not
 * matter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AppVersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minVersion", "latestVersion"
      )

  /**
   * One adapter serves both fields because both are Strings.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "minVersion")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AppVersion").append(')') }

  override fun fromJson(reader: JsonReader): AppVersion {
    var minVersion: String? = null
    var latestVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is minVersion and index 1 is latestVersion, following the order given to
      // Options.of.
      when (reader.selectName(options)) {
        0 -> minVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minVersion",
            "minVersion", reader)
        1 -> latestVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("latestVersion", "latestVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws, and minVersion is checked first. For example, an object with only
    // latestVersion fails on minVersion.
    return AppVersion(
        minVersion = minVersion ?: throw Util.missingProperty("minVersion", "minVersion", reader),
        latestVersion = latestVersion ?: throw Util.missingProperty("latestVersion", "latestVersion", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: AppVersion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minVersion")
    stringAdapter.toJson(writer, value_.minVersion)
    writer.name("latestVersion")
    stringAdapter.toJson(writer, value_.latestVersion)
    writer.endObject()
  }
}
