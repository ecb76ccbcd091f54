/*
 * Reads and writes FetchSignUpRecommendedCelebsResponse with Moshi's streaming reader and writer.
 * The constructor resolves the element list adapter once, and both directions pass every entry
 * through it. Decoding fails when the list key is missing or null.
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
class FetchSignUpRecommendedCelebsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchSignUpRecommendedCelebsResponse>() {
    /**
     * selectName gives 0 for the key list and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfRecommendedCelebsResponseAdapter:
        JsonAdapter<List<RecommendedCelebsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RecommendedCelebsResponse::class.java,
            ),
            emptySet(),
            "list",
        )

    /**
     * The capacity 58 matches the result: 21 characters of prefix, 36 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(")
            append("FetchSignUpRecommendedCelebsResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): FetchSignUpRecommendedCelebsResponse {
        var list: List<RecommendedCelebsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key keeps only the last list; an explicit JSON null throws right
                    // away.
                    list =
                        listOfRecommendedCelebsResponseAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "list",
                                "list",
                                reader,
                            )
                }
                -1 -> {
                    // Skipping both name and value keeps the loop aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves list null at this point, so decoding throws rather than returning
        // an empty list.
        return FetchSignUpRecommendedCelebsResponse(
            list = list ?: throw missingProperty("list", "list", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FetchSignUpRecommendedCelebsResponse?,
    ) {
        // Null input is refused; wrap with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfRecommendedCelebsResponseAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
