/*
 * Converts between JSON objects and FetchMembershipPlansSubscribersCountResponse, whose only
 * property is a map from string keys to integer counts. fromJson walks the object's entries and
 * hands the one known key to a map adapter obtained from the shared Moshi instance. It builds the
 * response only after the loop, so the key's position among other keys does not matter. toJson
 * writes the same single key back through that same map adapter, so both directions agree on the
 * map's key and value types.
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
class FetchMembershipPlansSubscribersCountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchMembershipPlansSubscribersCountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscribersCountByMemberships")

    /**
     * Values are requested as boxed Integer because a generic Map cannot hold primitive ints.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, Int::class.javaObjectType), emptySet(), "subscribersCountByMemberships")

    /**
     * Capacity 66 is the exact output length: 21 characters for the prefix, 44 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("FetchMembershipPlansSubscribersCountResponse").append(')') }

    override fun fromJson(reader: JsonReader): FetchMembershipPlansSubscribersCountResponse {
        var subscribersCountByMemberships: Map<String, Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears twice, the later value replaces the earlier one; an
                    // explicit JSON null throws instead of being stored.
                    subscribersCountByMemberships = mapOfStringIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribersCountByMemberships",
                        "subscribersCountByMemberships", reader)
                }
            }
        }
        reader.endObject()
        // An object without the key reaches this point with a null local and throws, so an empty
        // object is rejected.
        return FetchMembershipPlansSubscribersCountResponse(
            subscribersCountByMemberships = subscribersCountByMemberships ?: throw Util.missingProperty("subscribersCountByMemberships",
                "subscribersCountByMemberships", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchMembershipPlansSubscribersCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscribersCountByMemberships")
        mapOfStringIntAdapter.toJson(writer, value_.subscribersCountByMemberships)
        writer.endObject()
    }
}
