/*
 * Converts RankListResponse, a list of ranking items plus an optional paging cursor, to and from
 * JSON with Moshi. Items go through the adapter Moshi supplies for List<RankListResponseItem>, and
 * the cursor goes through a nullable string adapter. fromJson uses a bit mask to track whether the
 * cursor key appeared. If it did, the plain constructor is called; if not, a reflective defaults
 * constructor is used and cached in constructorRef for later calls.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class RankListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RankListResponse>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to others. Concurrent first
     * parses may each look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RankListResponse>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("ranking", "nextPageCursor")
    private val listOfRankListResponseItemAdapter: JsonAdapter<List<RankListResponseItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, RankListResponseItem::class.java), emptySet(), "ranking")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextPageCursor")
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RankListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RankListResponse {
        var ranking: List<RankListResponseItem>? = null
        var nextPageCursor: String? = null
        // Bit 1 is cleared once nextPageCursor has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ranking = listOfRankListResponseItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking", "ranking", reader)
                1 -> {
                    // Unlike ranking, a JSON null is accepted here and still counts as present for
                    // the mask.
                    nextPageCursor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts with all bits set (-1). Clearing bit 1 (value 2) gives -3, so mask == -3
        // exactly when nextPageCursor was present, even if its value was null.
        if (mask == -3) {
            return RankListResponse(
                ranking = ranking ?: throw Util.missingProperty("ranking", "ranking", reader),
                nextPageCursor = nextPageCursor
            )
        }
        // Missing optional values: go through the defaults constructor.
        val localConstructor: Constructor<RankListResponse> = this.constructorRef
            ?: RankListResponse::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Kotlin's default-arguments constructor takes the arguments, then the mask, then null for
        // the marker parameter. With mask -1, every parameter that has a default takes its
        // default. ranking must still be present, or missingProperty throws.
        return localConstructor.newInstance(
            ranking ?: throw Util.missingProperty("ranking", "ranking", reader),
            nextPageCursor,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RankListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ranking")
        listOfRankListResponseItemAdapter.toJson(writer, value_.ranking)
        writer.name("nextPageCursor")
        // A null cursor goes through nullableStringAdapter. Moshi's JsonWriter drops both the name
        // and the null value unless serializeNulls is on.
        nullableStringAdapter.toJson(writer, value_.nextPageCursor)
        writer.endObject()
    }
}
