/*
 * Reads and writes DmConditionResponse as JSON with Moshi, using one shared Boolean adapter for
 * both flags and an Int adapter for dmPrice. Every property is required. A JSON null throws while
 * reading, and an absent key throws after the object closes, so the constructor always gets all
 * three values. Unknown keys are skipped. Output uses the JSON name allowDM rather than the Kotlin
 * property name.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DmConditionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DmConditionResponse>() {
    /**
     * These are JSON keys, so allowDM keeps its capital M, and their order fixes the indices 0 to
     * 2 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowDM",
        "hasDmPrice",
        "dmPrice")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "allowDm")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "dmPrice")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DmConditionResponse").append(')') }

    override fun fromJson(reader: JsonReader): DmConditionResponse {
        // Nullable locals tell a missing key apart from a false or zero value until the
        // constructor call.
        var allowDm: Boolean? = null
        var hasDmPrice: Boolean? = null
        var dmPrice: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Error messages name both the Kotlin property and the JSON key, here allowDm
                    // and allowDM.
                    allowDm = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("allowDm", "allowDM", reader)
                }
                1 -> {
                    hasDmPrice = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasDmPrice", "hasDmPrice", reader)
                }
                2 -> {
                    dmPrice = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dmPrice", "dmPrice", reader)
                }
            }
        }
        reader.endObject()
        // No mask is needed because the class declares no defaults, and a duplicate key keeps the
        // last value read.
        return DmConditionResponse(
            allowDm = allowDm ?: throw Util.missingProperty("allowDm", "allowDM", reader),
            hasDmPrice = hasDmPrice ?: throw Util.missingProperty("hasDmPrice", "hasDmPrice",
                reader),
            dmPrice = dmPrice ?: throw Util.missingProperty("dmPrice", "dmPrice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DmConditionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowDM")
        booleanAdapter.toJson(writer, value_.allowDm)
        writer.name("hasDmPrice")
        booleanAdapter.toJson(writer, value_.hasDmPrice)
        writer.name("dmPrice")
        intAdapter.toJson(writer, value_.dmPrice)
        writer.endObject()
    }
}
