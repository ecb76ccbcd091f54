/*
 * Reads and writes FetchSocialMediaInfoResponse with Moshi's streaming reader and writer. The
 * constructor resolves one map adapter, keyed by String with SnsAccountItem values, and each map
 * entry goes through it in both directions. A missing or null accSns key stops decoding.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class FetchSocialMediaInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchSocialMediaInfoResponse>() {
    /**
     * selectName gives 0 for accSns and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accSns")

    private val mapOfStringSnsAccountItemAdapter:
        JsonAdapter<Map<String, SnsAccountItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                SnsAccountItem::class.java,
            ),
            emptySet(),
            "accSns",
        )

    /**
     * The capacity 50 is the exact length: 21 prefix characters, 28 for the class name and 1
     * parenthesis.
     */
    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(")
            append("FetchSocialMediaInfoResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): FetchSocialMediaInfoResponse {
        var accSns: Map<String, SnsAccountItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    accSns =
                        mapOfStringSnsAccountItemAdapter.fromJson(reader)
                            ?: throw unexpectedNull("accSns", "accSns", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If accSns never appeared, the null here makes decoding throw.
        return FetchSocialMediaInfoResponse(
            accSns = accSns ?: throw missingProperty("accSns", "accSns", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FetchSocialMediaInfoResponse?,
    ) {
        // Null input is refused; callers must wrap with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accSns")
        mapOfStringSnsAccountItemAdapter.toJson(writer, value_.accSns)
        writer.endObject()
    }
}
