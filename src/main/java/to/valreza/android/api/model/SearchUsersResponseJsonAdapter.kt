/*
 * Converts JSON objects holding a users array and an optional nextPageCursor string into
 * SearchUsersResponse and back. fromJson matches keys by their index in options, skips all others,
 * and builds the result once the object closes; toJson writes both keys in the same order. Element
 * conversion is delegated to the adapter the Moshi instance supplies for SearchUserResponse.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchUsersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchUsersResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "users",
            "nextPageCursor",
        )

    /**
     * A plain List class would lose the element type; the parameterized type lets Moshi choose the
     * element adapter.
     */
    private val listOfSearchUserResponseAdapter: JsonAdapter<List<SearchUserResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchUserResponse::class.java,
            ),
            emptySet(),
            "users",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cursor",
        )

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("SearchUsersResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SearchUsersResponse {
        var users: List<SearchUserResponse>? = null
        var cursor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array is accepted and yields an empty list; only a JSON null or a
                // missing key fails.
                0 -> users = listOfSearchUserResponseAdapter.fromJson(reader) ?: throw unexpectedNull("users", "users", reader)
                // Absent and null both give null, which equals the constructor default, so unlike
                // the single-user adapter no mask or reflective constructor is needed.
                1 -> cursor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return SearchUsersResponse(
            users = users ?: throw missingProperty("users", "users", reader),
            cursor = cursor,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SearchUsersResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("users")
        listOfSearchUserResponseAdapter.toJson(writer, value.users)
        writer.name("nextPageCursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }
}
