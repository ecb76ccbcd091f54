/*
 * Converts JSON objects to and from Opt using Moshi. Adapters for each value type are fetched once
 * from the Moshi instance at construction and shared across calls. fromJson matches each key by
 * its index in options, stores the value in a nullable local, then builds Opt after the object
 * closes. optKey, title and enabled are required: a JSON null throws at once, and an absent key
 * throws at the end. desc may be absent or null, and unknown keys are skipped. toJson writes all
 * four keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class OptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Opt>() {

    /**
     * The position of each name is the index selectName returns (optKey 0, title 1, desc 2,
     * enabled 3), so reordering this list requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "optKey",
        "title",
        "desc",
        "enabled"
    )

    /**
     * optKey and title both use this adapter; null is rejected where it is called, not by the
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "optKey"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enabled"
    )

    /**
     * The capacity 25 is exactly the length of "GeneratedJsonAdapter(Opt)": 21 + 3 + 1.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Opt").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Opt {
        // A local that is still null after the loop means its key never appeared, which is how
        // missing required fields are detected.
        var optKey: String? = null
        var title: String? = null
        var desc: String? = null
        var enabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, its last value wins, because each match overwrites the
                    // local.
                    optKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "optKey",
                        "optKey",
                        reader
                    )
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }

                // An explicit null here is accepted and leaves desc null, the same as an absent
                // key.
                2 -> desc = nullableStringAdapter.fromJson(reader)

                3 -> {
                    enabled = booleanAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "enabled",
                            "enabled",
                            reader
                        )
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped first
                    // and then its value, including any nested structure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"optKey":"a","title":"b","enabled":true} yields Opt("a", "b", null, true), while
        // omitting "title" throws here.
        return Opt(
            optKey = optKey ?: throw Util.missingProperty("optKey", "optKey", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            desc = desc,
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Opt?
    ) {
        // Null values can only be written through a nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optKey")
        stringAdapter.toJson(writer, value_.optKey)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // desc is passed on even when null; whether the key is kept then depends on the writer's
        // serializeNulls setting.
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
