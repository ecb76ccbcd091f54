/*
 * Converts between SyncChatMessagesResponse and a JSON object whose only recognised key is
 * fetchedList. The array goes to an adapter for List<FetchedChatMessages> that is resolved once
 * from the given Moshi. Every other key is skipped together with its value, so extra fields do not
 * break parsing.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class SyncChatMessagesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SyncChatMessagesResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("fetchedList")

    /**
     * The parameterized type keeps the element type, so each array entry is decoded as
     * FetchedChatMessages.
     */
    private val listOfFetchedChatMessagesAdapter: JsonAdapter<List<FetchedChatMessages>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FetchedChatMessages::class.java
            ), emptySet<Annotation>(), "fetchedList"
        )

    /**
     * Capacity 46 equals the length of the built text: 21 + 24 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(46).append("GeneratedJsonAdapter(").append("SyncChatMessagesResponse")
            .append(')').toString()


    override fun fromJson(reader: JsonReader): SyncChatMessagesResponse {
        reader.beginObject()
        var fetchedList: List<FetchedChatMessages>? = null
        while (reader.hasNext()) {
            // With a single option, selectName returns 0 for fetchedList and -1 for any other key.
            when (reader.selectName(this.options)) {
                0 -> {
                    fetchedList = listOfFetchedChatMessagesAdapter.fromJson(reader)
                    if (fetchedList == null) throw Util.unexpectedNull(
                        "fetchedList",
                        "fetchedList",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that lacks fetchedList, such as {}, throws a missing-property error instead of
        // producing an empty list.
        return SyncChatMessagesResponse(
            fetchedList = fetchedList ?: throw Util.missingProperty(
                "fetchedList",
                "fetchedList", reader
            )
        )
    }


    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SyncChatMessagesResponse?) {
        // Null is refused; callers must wrap the adapter with nullSafe() to write it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fetchedList")
        listOfFetchedChatMessagesAdapter.toJson(writer, value_.fetchedList)
        writer.endObject()
    }

}
