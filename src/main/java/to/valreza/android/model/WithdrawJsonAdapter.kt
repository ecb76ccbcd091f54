/*
 * Converts Withdraw objects to and from a JSON object with the keys id, userKey and openedAt,
 * where userKey fills the uid property. Both strings go through one shared String adapter, and
 * openedAt goes through whatever Instant adapter the supplied Moshi resolves. Reading matches keys
 * by index in one pass, skips unknown keys and builds the object after the closing brace. Writing
 * emits the three keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
class WithdrawJsonAdapter(moshi: Moshi) : JsonAdapter<Withdraw>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userKey", "openedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "id")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
            Instant::class.java, emptySet(), "openedAt")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Withdraw").append(')')
        }

    override fun fromJson(reader: JsonReader): Withdraw {
        var id: String? = null
        var userId: String? = null
        var openedAt: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                // Errors pass uid as the property name and userKey as the JSON name, because the
                // constructor parameter and the JSON key differ.
                1 -> userId = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("uid", "userKey", reader)
                // If the Instant adapter returns null for this value, decoding fails here instead
                // of leaving openedAt unset.
                2 -> openedAt = this.instantAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("openedAt", "openedAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Withdraw(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uid = userId ?: throw Util.missingProperty("uid", "userKey", reader),
                openedAt = openedAt ?: throw Util.missingProperty("openedAt", "openedAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Withdraw?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        // Written under userKey so the output reads back through fromJson, which takes uid only
        // from that key.
        writer.name("userKey")
        this.stringAdapter.toJson(writer, value.uid)
        writer.name("openedAt")
        this.instantAdapter.toJson(writer, value.openedAt)
        writer.endObject()
    }
}
