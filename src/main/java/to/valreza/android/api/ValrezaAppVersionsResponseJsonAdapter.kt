/*
 * Moshi adapter for ValrezaAppVersionsResponse, handing the single "versions" field to the
 * ValrezaAppVersions adapter obtained from the Moshi instance.
 */
package to.valreza.android.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValrezaAppVersionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValrezaAppVersionsResponse>() {
    /**
     * Only one name is listed, so index 0 in fromJson stands for the "versions" key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("versions")

    private val versionDataAdapter: JsonAdapter<ValrezaAppVersions> = moshi.adapter(ValrezaAppVersions::class.java,
        emptySet(), "versions")

    override fun fromJson(reader: JsonReader): ValrezaAppVersionsResponse {
        reader.beginObject()
        var versionData: ValrezaAppVersions? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from the nested adapter throws immediately instead of being
                // stored.
                0 -> versionData = versionDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("versions", "versions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "versions" key also throws, so a returned response always carries non-null
        // version data.
        if (versionData == null) {
            throw Util.missingProperty("versions", "versions", reader)
        }
        return ValrezaAppVersionsResponse(
            versions = versionData
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValrezaAppVersionsResponse?) {
        // Null values are refused; callers that need to write nullable values must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versions")
        versionDataAdapter.toJson(writer, value_.versions)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("ValrezaAppVersionsResponse").append(')')
        }
}
