/*
 * Reads and writes NotificationSettings as a JSON object with "title" and "sections" keys. It uses
 * a nullable string adapter for the title and a list adapter that delegates each element to
 * Moshi's Section adapter. Unlike sections, title may be null or missing and still yields a valid
 * object.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [NotificationSettings].
 */
class NotificationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "sections")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * The parameterized List<Section> type makes Moshi look up an adapter for Section elements.
     * Any exception it throws propagates out of fromJson.
     */
    private val listOfSectionAdapter: JsonAdapter<List<Section>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Section::class.java),
            emptySet(), "sections")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NotificationSettings").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationSettings {
        var title: String? = null
        var sections: List<Section>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit null and an absent key both leave
                // title null.
                0 -> title = nullableStringAdapter.fromJson(reader)
                // An explicit null for sections throws, while an empty array is accepted and gives
                // an empty list.
                1 -> sections = listOfSectionAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("sections", "sections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only sections is checked for presence. For example, {"title":"Alerts"} fails here with
        // missingProperty for sections.
        return NotificationSettings(
                title = title,
                sections = sections ?: throw Util.missingProperty("sections", "sections",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // title is written even when it is null, followed by sections in fixed order.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("sections")
        listOfSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
