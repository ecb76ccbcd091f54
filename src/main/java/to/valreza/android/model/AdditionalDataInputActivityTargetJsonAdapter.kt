/*
 * Reads and writes AdditionalDataInputActivityTarget as a JSON object with targetUid and
 * dataTypeIds fields. Each value is handled by an adapter taken from the Moshi instance at
 * construction. fromJson matches field names by index against options, so the order of options
 * must match the branches of its when.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdditionalDataInputActivityTargetJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalDataInputActivityTarget>() {
    /**
     * The order of names fixes the indices that selectName returns: 0 is targetUid and 1 is
     * dataTypeIds.
     */
    private val options = JsonReader.Options.of("targetUid", "dataTypeIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "targetUid")
    /**
     * A parameterized List<String> type is needed because the generic element type is erased at
     * runtime.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "dataTypeIds"
    )

    override fun toString(): String = buildString(capacity = 55) {
        append("GeneratedJsonAdapter(").append("AdditionalDataInputActivityTarget").append(')')
    }

    override fun fromJson(reader: JsonReader): AdditionalDataInputActivityTarget {
        var targetUid: String? = null
        var dataTypeIds: List<String>? = null

        reader.beginObject()
        // Fields may arrive in any order. A repeated name overwrites the earlier value, and an
        // explicit JSON null throws at once.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targetUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUid", "targetUid", reader)
                1 -> dataTypeIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataTypeIds", "dataTypeIds", reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field absent from the object leaves its local null, so construction throws a
        // missing-property error; for example, {"targetUid":"a"} fails on dataTypeIds.
        return AdditionalDataInputActivityTarget(
            targetUid = targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader),
            dataTypeIds = dataTypeIds ?: throw Util.missingProperty("dataTypeIds", "dataTypeIds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalDataInputActivityTarget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Always writes both fields in a fixed order: targetUid, then dataTypeIds.
        writer.beginObject()
        writer.name("targetUid")
        stringAdapter.toJson(writer, value_.targetUid)
        writer.name("dataTypeIds")
        listOfStringAdapter.toJson(writer, value_.dataTypeIds)
        writer.endObject()
    }
}
