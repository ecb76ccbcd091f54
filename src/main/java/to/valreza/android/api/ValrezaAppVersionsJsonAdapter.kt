/*
 * Moshi adapter that reads and writes ValrezaAppVersions, handing the single "Android" field to an
 * AppVersionInfo adapter obtained from the Moshi instance.
 */
package to.valreza.android.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValrezaAppVersionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValrezaAppVersions>() {
    /**
     * Only one name is listed, so index 0 in fromJson stands for the "Android" key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Android")

    private val androidVersionAdapter: JsonAdapter<AppVersionInfo> = moshi.adapter(AppVersionInfo::class.java,
        emptySet(), "android")

    override fun fromJson(reader: JsonReader): ValrezaAppVersions {
        reader.beginObject()
        var androidVersion: AppVersionInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from the field adapter throws immediately instead of being stored.
                0 -> androidVersion = androidVersionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("android", "Android", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "Android" key also throws, so a returned object always holds a non-null
        // android.
        if (androidVersion == null) {
            throw Util.missingProperty("android", "Android", reader)
        }
        return ValrezaAppVersions(
            android = androidVersion
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValrezaAppVersions?) {
        // Null values are refused; callers that need to write nullable values must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Android")
        androidVersionAdapter.toJson(writer, value_.android)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("ValrezaAppVersions").append(')')
        }
}
