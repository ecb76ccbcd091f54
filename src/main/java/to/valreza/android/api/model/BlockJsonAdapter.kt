/*
 * Converts Block values to and from JSON objects with the keys uid, isBlocking and isBlocked
 * through Moshi. fromJson walks the object's names once. It matches each name against a fixed
 * options table and fills one nullable local per field, then builds the Block only after the
 * object ends, so every key must appear with a non-null value. toJson writes the same three keys
 * in a fixed order. Both directions reuse the String and Boolean adapters taken once from the
 * Moshi instance given at construction.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Block>() {
    /**
     * Index order here must match the when branches in fromJson: uid is 0, isBlocking 1, isBlocked
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "isBlocking", "isBlocked")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isBlocking")

    override fun toString(): String = "GeneratedJsonAdapter(Block)"

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader): Block {
        // Null in these locals means the key has not been read yet; a repeated key overwrites the
        // earlier value.
        var uid: String? = null
        var isBlocking: Boolean? = null
        var isBlocked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 ->
                    isBlocking =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isBlocking",
                            "isBlocking",
                            reader,
                        )
                2 ->
                    isBlocked =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isBlocked",
                            "isBlocked",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Missing keys are checked in order, so {"isBlocking":true} fails on uid before the others
        // are looked at.
        return Block(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            isBlocking = isBlocking ?: throw Util.missingProperty("isBlocking", "isBlocking", reader),
            isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Block?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("isBlocking")
        booleanAdapter.toJson(writer, value_.isBlocking)
        writer.name("isBlocked")
        booleanAdapter.toJson(writer, value_.isBlocked)
        writer.endObject()
    }
}
