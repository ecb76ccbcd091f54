/*
 * Converts between PagedChannelsRequest and JSON using Moshi. It builds a parameterized
 * List<String> adapter, plus adapters for NextChannelPage and int, once from the Moshi instance.
 * fromJson gathers the three keys in any order, ignores unknown keys, and requires only limit.
 * toJson writes every key, including null ones.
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
class PagedChannelsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagedChannelsRequest>() {

    /**
     * The indices follow this order: except 0, next 1, limit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("except",
            "next",
            "limit")

    /**
     * A parameterized type is needed so Moshi resolves a list adapter for String elements rather
     * than a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "except")

    private val nullableNextChannelPageAdapter: JsonAdapter<NextChannelPage?> =
            moshi.adapter(NextChannelPage::class.java,
            emptySet(),
            "next")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "limit")

    /**
     * The capacity 42 equals the length of "GeneratedJsonAdapter(PagedChannelsRequest)": 21 + 20 +
     * 1.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("PagedChannelsRequest").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): PagedChannelsRequest {
        var except: List<String>? = null
        var next: NextChannelPage? = null
        var limit: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // except and next accept both null and absence without error, and both cases leave
                // the field null.
                0 -> except = nullableListOfStringAdapter.fromJson(reader)

                1 -> next = nullableNextChannelPageAdapter.fromJson(reader)

                // A JSON null for limit throws at once; a numeric value is converted by
                // intAdapter.
                2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"limit":20} gives except = null, next = null and limit = 20, while {"except":[]} throws
        // because limit is missing.
        return PagedChannelsRequest(
            except = except,
            next = next,
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PagedChannelsRequest?
    ) {
        // Passing null throws, so nullable values must be written through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("except")
        nullableListOfStringAdapter.toJson(writer, value_.except)
        writer.name("next")
        nullableNextChannelPageAdapter.toJson(writer, value_.next)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }
}
