/*
 * Converts ChatSubscriberTargetList to and from a JSON object with a single targetPlanIds key. The
 * list itself is handled by a Moshi adapter for List<String>. Reading tolerates extra keys and
 * accepts the keys in any order. Writing rejects a null value and otherwise always emits the one
 * key.
 */
package to.valreza.android.db.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class ChatSubscriberTargetListJsonAdapter(moshi: Moshi) : JsonAdapter<ChatSubscriberTargetList>() {
    /**
     * selectName returns 0 for "targetPlanIds" and -1 for any other name, which drives the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetPlanIds")
    private val targetPlanIdsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "targetPlanIds",
        )

    override fun fromJson(reader: JsonReader): ChatSubscriberTargetList {
        // Stays null if the key is absent. If the key repeats, the last value wins.
        var targetPlanIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targetPlanIds = targetPlanIdsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatSubscriberTargetList(
            targetPlanIds = targetPlanIds,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatSubscriberTargetList?) {
        if (value == null) {
            // A null top-level value is refused; callers that need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetPlanIds")
        targetPlanIdsAdapter.toJson(writer, value.targetPlanIds)
        writer.endObject()
    }

    /**
     * The 46 is only a starting capacity for the builder that produces
     * "GeneratedJsonAdapter(ChatSubscriberTargetList)".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ChatSubscriberTargetList").append(')')
    }
}
