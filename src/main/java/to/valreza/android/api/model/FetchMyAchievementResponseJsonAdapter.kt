/*
 * Reads and writes FetchMyAchievementResponse as a JSON object with one required key, ranks, and
 * delegates each element to the adapter Moshi supplies for FetchMyAchievementResponseRankItem.
 * Parsing keeps the value in a local during the key loop and checks it only afterwards. Writing
 * always emits ranks, so an empty list is still written rather than skipped.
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
class FetchMyAchievementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchMyAchievementResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ranks")

    private val listOfFetchMyAchievementResponseRankItemAdapter:
            JsonAdapter<List<FetchMyAchievementResponseRankItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FetchMyAchievementResponseRankItem::class.java), emptySet(), "ranks")

    /**
     * Capacity 48 matches the output: 21 prefix characters, 26 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FetchMyAchievementResponse") .append(')') }

    override fun fromJson(reader: JsonReader): FetchMyAchievementResponse {
        var ranks: List<FetchMyAchievementResponseRankItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null ranks value throws at once instead of becoming an empty list; a
                    // repeated key keeps the last list read.
                    ranks = listOfFetchMyAchievementResponseRankItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranks", "ranks", reader)
                }
            }
        }
        reader.endObject()
        // A missing ranks key can only be detected here, after every key has been consumed.
        return FetchMyAchievementResponse(
            ranks = ranks ?: throw Util.missingProperty("ranks", "ranks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchMyAchievementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ranks")
        listOfFetchMyAchievementResponseRankItemAdapter.toJson(writer, value_.ranks)
        writer.endObject()
    }
}
