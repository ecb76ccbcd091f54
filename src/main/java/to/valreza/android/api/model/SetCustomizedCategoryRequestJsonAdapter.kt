/*
 * Converts SetCustomizedCategoryRequest to and from a JSON object that holds a single
 * customizedCategoryList field. fromJson walks the object's keys, matches each against options and
 * passes the matching value to the nested adapter supplied by Moshi. toJson writes the same key
 * and uses that adapter for the value. The key and its value are both required, so a missing key
 * or a JSON null throws.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SetCustomizedCategoryRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetCustomizedCategoryRequest>() {
    /**
     * Pre-encoded key set: selectName returns 0 for customizedCategoryList and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customizedCategoryList")

    private val customizedCategoryListResponseAdapter: JsonAdapter<CustomizedCategoryListResponse> =
        moshi.adapter<CustomizedCategoryListResponse>(CustomizedCategoryListResponse::class.java,
            emptySet(), "customizedCategoryList")

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("SetCustomizedCategoryRequest").append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): SetCustomizedCategoryRequest {
        var customizedCategoryList: CustomizedCategoryListResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal JSON null for this key throws here, so it never reaches the
                    // non-null constructor parameter.
                    customizedCategoryList = customizedCategoryListResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customizedCategoryList",
                        "customizedCategoryList", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the variable is still null and missingProperty throws. If the
        // key appears more than once, the last value wins.
        return SetCustomizedCategoryRequest(
            customizedCategoryList = customizedCategoryList ?: throw
                Util.missingProperty("customizedCategoryList", "customizedCategoryList", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SetCustomizedCategoryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customizedCategoryList")
        customizedCategoryListResponseAdapter.toJson(writer, value_.customizedCategoryList)
        writer.endObject()
    }
}
