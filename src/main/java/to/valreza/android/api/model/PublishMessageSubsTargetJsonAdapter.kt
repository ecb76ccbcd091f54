/*
 * Converts a PublishMessageSubsTarget to and from a JSON object whose only recognised key is
 * targetPlanIds. The list itself is handled by a List<String> adapter taken from the Moshi
 * instance at construction. Reading requires the key to be present and non-null, and writing
 * always emits it.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PublishMessageSubsTargetJsonAdapter(moshi: Moshi) : JsonAdapter<PublishMessageSubsTarget>() {

    /**
     * Index 0 here is the case number matched in fromJson; names outside this set come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetPlanIds")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "targetPlanIds"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublishMessageSubsTarget)"
    }

    override fun fromJson(reader: JsonReader): PublishMessageSubsTarget {
        reader.beginObject()
        var targetPlanIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once; if the key repeats, the last value wins.
                0 -> targetPlanIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetPlanIds", "targetPlanIds", reader)
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so an absent key is reported after any
        // unknown keys were skipped.
        return PublishMessageSubsTarget(targetPlanIds ?: throw Util.missingProperty("targetPlanIds", "targetPlanIds", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PublishMessageSubsTarget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetPlanIds")
        listOfStringAdapter.toJson(writer, value_.targetPlanIds)
        writer.endObject()
    }
}
