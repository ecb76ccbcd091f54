/*
 * Converts WithdrawBankInfoResponse to and from a JSON object with three required string fields.
 * fromJson fills one local per field, in whatever order the names arrive, and builds the object
 * only after the loop; toJson writes the fields back in a fixed order through the same string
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
class WithdrawBankInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawBankInfoResponse>() {
    /**
     * Positions here are the branch numbers in fromJson (id 0, name 1, country 2), so a new name
     * needs a branch with its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "country")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * 46 is the exact length: 21 characters of prefix, 24 of the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {  append("GeneratedJsonAdapter(").append("WithdrawBankInfoResponse").append(')') }

    override fun fromJson(reader: JsonReader): WithdrawBankInfoResponse {
        var id: String? = null
        var name: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and the -1 branch assigns nothing, so
            // it never changes the result.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                }
            }
        }
        reader.endObject()
        // A name absent from the input leaves its local null, so the missingProperty exception is
        // thrown instead of building a partial object; an explicit JSON null was already rejected
        // inside the loop.
        return WithdrawBankInfoResponse(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    country = country ?: throw Util.missingProperty("country", "country", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawBankInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
