/*
 * Reads and writes TokenData as a JSON object with the required string keys "provider" and
 * "accountId". fromJson collects both values while scanning keys in any order and skips unknown
 * keys. It fails if either key is absent or explicitly null. toJson writes provider before
 * accountId.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class TokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<TokenData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "accountId")

    /**
     * One String adapter serves both fields: the "provider" name only tags the lookup, and
     * accountId is read and written through the same instance.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "provider")

    /**
     * The capacity of 31 is 21 for "GeneratedJsonAdapter(", 9 for "TokenData" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TokenData").append(')')
    }

    override fun fromJson(reader: JsonReader): TokenData {
        var provider: String? = null
        var accountId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider",
                    reader)
                1 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that held a JSON null has already thrown unexpectedNull inside the loop, so a null
        // here means the key never appeared.
        return TokenData(
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)

        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)

        writer.endObject()
    }
}
