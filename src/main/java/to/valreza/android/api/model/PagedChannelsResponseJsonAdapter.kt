/*
 * Converts PagedChannelsResponse to and from a JSON object keyed channels, users and next, handing
 * each value to an adapter obtained from Moshi at construction. fromJson gathers the three values
 * into locals in any order and skips unknown keys. It builds the result only after the closing
 * brace is read. toJson writes the same three keys back in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import to.valreza.android.model.Profile

class PagedChannelsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PagedChannelsResponse>() {

    /**
     * Positions in this list are the indices selectName returns in fromJson, so reordering the
     * names changes which branch reads which key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("channels", "users", "next")

    /**
     * The value adapters are resolved once per adapter instance, so each parse reuses them instead
     * of asking Moshi again.
     */
    private val listOfChannelResponseAdapter: JsonAdapter<List<ChannelResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChannelResponse::class.java), emptySet(), "channels")
    private val mapOfStringProfileAdapter: JsonAdapter<Map<String, Profile>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Profile::class.java), emptySet(), "users")
    private val nextChannelPageAdapter: JsonAdapter<NextChannelPage> =
        moshi.adapter(NextChannelPage::class.java, emptySet(), "next")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PagedChannelsResponse").append(')')
    }

    /**
     * All three keys are required and none may be JSON null. A null value fails at once with
     * unexpectedNull, while a missing key fails only after the object is closed, with
     * missingProperty. A repeated key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): PagedChannelsResponse {
        var channels: List<ChannelResponse>? = null
        var users: Map<String, Profile>? = null
        var next: NextChannelPage? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channels = listOfChannelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                }
                1 -> {
                    users = mapOfStringProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users", reader)
                }
                2 -> {
                    next = nextChannelPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next", "next", reader)
                }
                -1 -> {
                    // An unknown key such as "cursor" has both its name and its value consumed,
                    // which leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing checks run in argument order, so an object lacking both users and next
        // reports users.
        return PagedChannelsResponse(
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader),
            users = users ?: throw Util.missingProperty("users", "users", reader),
            next = next ?: throw Util.missingProperty("next", "next", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PagedChannelsResponse?) {
        // The adapter itself rejects null, so callers that may hold null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("channels")
        listOfChannelResponseAdapter.toJson(writer, value_.channels)

        writer.name("users")
        mapOfStringProfileAdapter.toJson(writer, value_.users)

        writer.name("next")
        nextChannelPageAdapter.toJson(writer, value_.next)

        writer.endObject()
    }
}
