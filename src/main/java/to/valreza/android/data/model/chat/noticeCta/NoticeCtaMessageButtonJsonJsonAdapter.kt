/*
 * Moshi adapter that reads and writes NoticeCtaMessageButtonJson field by field. Reading matches
 * each JSON key against a fixed option table and stores the value in a nullable local. It skips
 * unknown keys and builds the object only after the closing brace, so key order does not matter.
 * Writing always emits all three keys in the fixed order title, design, action. Nested values go
 * through adapters taken from the Moshi instance once, at construction.
 */
package to.valreza.android.data.model.chat.noticeCta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.data.model.action.EventActionJson

class NoticeCtaMessageButtonJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoticeCtaMessageButtonJson>() {
    /**
     * Index order here drives the branches in fromJson: 0 is title, 1 is design, 2 is action.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "design",
            "action")

    /**
     * Shared by title and design, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val eventActionJsonAdapter: JsonAdapter<EventActionJson> =
        moshi.adapter(EventActionJson::class.java, emptySet(), "action")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("NoticeCtaMessageButtonJson").append(')') }

    override fun fromJson(reader: JsonReader): NoticeCtaMessageButtonJson {
        var title: String? = null
        var type: String? = null
        var action: EventActionJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once; an absent key fails later, at
                // construction.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                "title", reader)

                // Error messages pair the Kotlin property name type with its JSON key design.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                "design", reader)

                2 -> action = eventActionJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("action", "action", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoticeCtaMessageButtonJson(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "design", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoticeCtaMessageButtonJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("design")
        stringAdapter.toJson(writer, value_.type)
        writer.name("action")
        eventActionJsonAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
