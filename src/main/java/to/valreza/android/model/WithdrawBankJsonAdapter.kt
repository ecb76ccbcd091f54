/*
 * Converts WithdrawBank objects to and from a JSON object with three string keys: id, name and
 * country. One String adapter from the supplied Moshi handles all three fields. Reading matches
 * each key by index in a single pass and builds the object after the closing brace, so every key
 * must be present. Writing always emits the three keys in that fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WithdrawBankJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawBank>() {
    /**
     * The order here is what the when branches in fromJson match on: index 0 is id, 1 is name and
     * 2 is country.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "country")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("WithdrawBank").append(')')
        }

    override fun fromJson(reader: JsonReader): WithdrawBank {
        var id: String? = null
        var name: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats in the input, its later value overwrites the earlier one. An
            // explicit JSON null fails at once, while an absent key fails only when the object is
            // built below.
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> country = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("country", "country", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WithdrawBank(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WithdrawBank?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("country")
        this.stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}
