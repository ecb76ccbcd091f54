/*
 * Reads and writes DmEnterRequestBody as a JSON object with two required Boolean properties,
 * isMisaTo and skipFollow, through one shared Moshi Boolean adapter. With no default values to
 * track, it always calls the plain constructor.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DmEnterRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DmEnterRequestBody>() {

    /**
     * The order fixes the when branches: 0 is isMisaTo, 1 is skipFollow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isMisaTo", "skipFollow")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isMisaTo",
    )

    override fun toString(): String {
        // Capacity 40: 21 prefix characters, 18 for the class name and one parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("DmEnterRequestBody").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DmEnterRequestBody {
        var isMisaTo: Boolean? = null
        var skipFollow: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws unexpectedNull here; a duplicate key keeps the last
                // value.
                0 -> isMisaTo = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMisaTo", "isMisaTo", reader)

                1 -> skipFollow = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skipFollow", "skipFollow", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown instead of
        // building the object.
        return DmEnterRequestBody(
            isMisaTo = isMisaTo ?: throw Util.missingProperty("isMisaTo", "isMisaTo", reader),
            skipFollow = skipFollow ?: throw Util.missingProperty("skipFollow", "skipFollow", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DmEnterRequestBody?) {
        // Writing null needs a nullSafe wrapper around this adapter.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("isMisaTo"); booleanAdapter.toJson(writer, value_.isMisaTo)
        writer.name("skipFollow"); booleanAdapter.toJson(writer, value_.skipFollow)
        writer.endObject()
    }
}
