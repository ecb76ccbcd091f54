/*
 * Moshi adapter for SettingShareLinksResponse: reads "link" by name, skipping other keys, and
 * writes the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Here link is optional: no path through fromJson throws for a null or absent link.
 */
class SettingShareLinksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SettingShareLinksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = "GeneratedJsonAdapter(SettingShareLinksResponse)"

    override fun fromJson(reader: JsonReader): SettingShareLinksResponse {
        // Starts null, so {} decodes to SettingShareLinksResponse(link = null), the same as
        // {"link": null}.
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check, so an explicit JSON null is stored as null; a later duplicate key
                // overrides an earlier one.
                0 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped by name and then by value, so a reply with extra
                    // fields still decodes.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingShareLinksResponse(
            link = link,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingShareLinksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        // A null link goes to writer.nullValue, which by Moshi's default drops the key, so the
        // output can be {}.
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
