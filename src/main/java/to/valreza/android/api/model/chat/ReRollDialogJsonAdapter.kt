/*
 * Converts a ReRollDialog to and from a JSON object that has two required string keys,
 * "description" and "title". fromJson keeps the last value seen for each key and builds the object
 * only after the whole JSON object has been read. toJson always writes both keys in the same
 * order.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
public class ReRollDialogJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReRollDialog>() {
    /**
     * selectName returns positions in this list, so 0 is description and 1 is title; reordering
     * the list breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "title",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    override fun fromJson(reader: JsonReader): ReRollDialog {
        var description: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for either key fails here with unexpectedNull instead of being
                // treated as an absent key.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader,
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ReRollDialog(
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReRollDialog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ReRollDialog"})"
}
