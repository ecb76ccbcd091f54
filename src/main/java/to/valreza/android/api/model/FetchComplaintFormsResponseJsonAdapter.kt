/*
 * Converts between FetchComplaintFormsResponse and a JSON object that holds a string "detail" and
 * an array "cases". The array goes through a List adapter that Moshi builds from a parameterized
 * List<FetchComplaintFormsResponseCase> type, and that adapter reads each element as a case
 * object. Reading accepts the fields in any order and skips unknown names. Explicit nulls are
 * rejected as they appear, and absent fields after the object closes. Writing emits detail, then
 * cases, and refuses a null root.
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
public class FetchComplaintFormsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchComplaintFormsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detail", "cases")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "detail")

    /**
     * Types.newParameterizedType keeps the element type, which a raw List class would lose, so
     * Moshi can choose the per-element case adapter.
     */
    private val listOfFetchComplaintFormsResponseCaseAdapter:
            JsonAdapter<List<FetchComplaintFormsResponseCase>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FetchComplaintFormsResponseCase::class.java), emptySet(), "cases")

    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("FetchComplaintFormsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): FetchComplaintFormsResponse {
        var detail: String? = null
        var cases: List<FetchComplaintFormsResponseCase>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 maps to "detail" and 1 to "cases", following the order given to options.
            when (reader.selectName(options)) {
                0 -> detail = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("detail", "detail", reader)

                // An empty array is accepted and yields an empty list; only null or a missing
                // field fails.
                1 -> cases = listOfFetchComplaintFormsResponseCaseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cases", "cases", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchComplaintFormsResponse(
            detail = detail ?: throw Util.missingProperty("detail", "detail",
                    reader),
            cases = cases ?: throw Util.missingProperty("cases", "cases",
                    reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FetchComplaintFormsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.name("cases")
        listOfFetchComplaintFormsResponseCaseAdapter.toJson(writer, value_.cases)
        writer.endObject()
    }
}
