/*
 * Converts AppVersionInfo to and from a JSON object with the keys minVersion and latestVersion.
 * Reading walks the object's keys, matches each against options by index and decodes its value
 * through the shared string adapter. Both fields must be present and non-null, or an exception
 * built by Util is thrown. Writing emits both keys in a fixed order and rejects a null value.
 */
package to.valreza.android.api

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@StabilityInferred(parameters = 0)
class AppVersionInfoJsonAdapter(

	moshi: Moshi,

	) : JsonAdapter<AppVersionInfo>() {

	val options: JsonReader.Options = JsonReader.Options.of("minVersion", "latestVersion")

	
	val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java, emptySet(), "minVersion")

	override fun fromJson(reader: JsonReader): AppVersionInfo {
		var minVersion: String? = null
		var latestVersion: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns 0 or 1 for the two known keys and -1 for any other key, whose
			// name and value are then skipped.
			when (reader.selectName(options)) {
			0 -> minVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minVersion", "minVersion", reader)
	1 -> latestVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latestVersion", "latestVersion", reader)
	-1 -> { reader.skipName(); reader.skipValue();
			}
			}
		}
		reader.endObject()
		// Checked after endObject, so a key absent from the whole object fails here rather than in
		// the loop; for example, {"minVersion":"1.0"} fails on latestVersion.
		return AppVersionInfo(
			minVersion = minVersion ?: throw Util.missingProperty("minVersion", "minVersion", reader),
	        latestVersion = latestVersion ?: throw Util.missingProperty("latestVersion", "latestVersion", reader)
	    )
	}

	override fun toJson(writer: JsonWriter, value: AppVersionInfo?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in " +
				".nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("minVersion")
		stringAdapter.toJson(writer, value.minVersion)
		writer.name("latestVersion")
		stringAdapter.toJson(writer, value.latestVersion)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(36) { append("GeneratedJsonAdapter(").append("AppVersionInfo").append(')') }
	}
}
