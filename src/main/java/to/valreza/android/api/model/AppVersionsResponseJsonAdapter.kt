/*
 * Reads and writes AppVersionsResponse as a JSON object whose single key, versions, holds a nested
 * object of AppVersion values. The map adapter reads the nested keys and passes each value to the
 * AppVersion adapter that Moshi resolves. Unknown top-level keys are skipped.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class AppVersionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("versions")

  /**
   * The type is built as MutableMap<String, AppVersion>, so Moshi's map support turns the nested
   * object into entries keyed by its property names. For example,
   * {"a":{"minVersion":"1","latestVersion":"2"}} gives one entry under "a".
   */
  private val mapOfStringAppVersionAdapter: JsonAdapter<Map<String, AppVersion>> =
          moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, AppVersion::class.java), emptySet(), "versions")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AppVersionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): AppVersionsResponse {
    var versions: Map<String, AppVersion>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value for versions throws, while an empty object {} gives an empty map and is
        // accepted.
        0 -> versions = mapOfStringAppVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versions",
            "versions", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response without a versions key throws.
    return AppVersionsResponse(
        versions = versions ?: throw Util.missingProperty("versions", "versions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppVersionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versions")
    mapOfStringAppVersionAdapter.toJson(writer, value_.versions)
    writer.endObject()
  }
}
