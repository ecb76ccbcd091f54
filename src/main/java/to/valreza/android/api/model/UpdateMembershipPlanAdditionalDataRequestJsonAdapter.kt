/*
 * Converts UpdateMembershipPlanAdditionalDataRequest to and from a JSON object with a single data
 * key. Reading walks the object's names, skips unknown ones and fills data through the string
 * adapter, building the object only after endObject. Writing emits that same single key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class UpdateMembershipPlanAdditionalDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateMembershipPlanAdditionalDataRequest>() {
    /**
     * Index 0 is what selectName returns for data; -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "data")

    /**
     * Capacity 63 is the exact output length: 21 prefix characters, 41 of the class name, plus
     * one.
     */
    public override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("UpdateMembershipPlanAdditionalDataRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): UpdateMembershipPlanAdditionalDataRequest {
        var data_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once; a missing key fails only after the
                    // loop.
                    data_ = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        return UpdateMembershipPlanAdditionalDataRequest(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; the message points to nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: UpdateMembershipPlanAdditionalDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
