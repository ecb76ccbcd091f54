/*
 * Reads and writes SetCustomizedCategoryResponse as a JSON object with one meaningful key,
 * customizedCategoryList. fromJson loops over the keys and hands the value to the
 * CustomizedCategoryListResponse adapter that Moshi supplies at construction. It builds the
 * response once the object is closed. toJson emits the key and hands the value back to the same
 * adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SetCustomizedCategoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetCustomizedCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customizedCategoryList")

    /**
     * The nested adapter is looked up once per adapter instance, so every parse and write reuses
     * it.
     */
    private val customizedCategoryListResponseAdapter: JsonAdapter<CustomizedCategoryListResponse> =
        moshi.adapter<CustomizedCategoryListResponse>(CustomizedCategoryListResponse::class.java,
            emptySet(), "customizedCategoryList")

    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("SetCustomizedCategoryResponse")
            append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): SetCustomizedCategoryResponse {
        var customizedCategoryList: CustomizedCategoryListResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customizedCategoryList = customizedCategoryListResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customizedCategoryList",
                        "customizedCategoryList", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole unknown value, including nested objects or
                    // arrays, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The response is built only after endObject. An absent key makes missingProperty throw,
        // so {} fails while an object holding customizedCategoryList succeeds.
        return SetCustomizedCategoryResponse(
            customizedCategoryList = customizedCategoryList ?: throw
                Util.missingProperty("customizedCategoryList", "customizedCategoryList", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SetCustomizedCategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customizedCategoryList")
        customizedCategoryListResponseAdapter.toJson(writer, value_.customizedCategoryList)
        writer.endObject()
    }
}
