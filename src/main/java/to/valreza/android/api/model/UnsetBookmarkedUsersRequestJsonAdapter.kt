/*
 * Converts UnsetBookmarkedUsersRequest to and from a JSON object with a single uids array, and
 * hands the list itself to an adapter obtained from Moshi. Reading skips unknown keys, and writing
 * always emits exactly one uids entry. Both directions need a non-null object, and a missing or
 * null uids fails instead of defaulting.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see UnsetBookmarkedUsersRequest
 */
@Suppress("DEPRECATION")
class UnsetBookmarkedUsersRequestJsonAdapter(moshi: Moshi): JsonAdapter<UnsetBookmarkedUsersRequest>() {
    /**
     * selectName returns 0 when the current key is uids and -1 for any other key.
     */
    private val options = JsonReader.Options.of("uids")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "uids")

    override fun toString(): String = "GeneratedJsonAdapter(UnsetBookmarkedUsersRequest)"

    override fun fromJson(reader: JsonReader): UnsetBookmarkedUsersRequest {
        return reader.run {
            beginObject()
            var uids: List<String>? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null for uids throws here at once rather than leaving the local
                    // unset; if uids appears twice, the later value replaces the earlier one.
                    0 -> uids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uids", "uids", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // For input such as {"other":1}, uids is still null at this point, so construction
            // aborts with missingProperty.
            UnsetBookmarkedUsersRequest(uids = uids ?: throw Util.missingProperty("uids", "uids", reader))
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnsetBookmarkedUsersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("uids")
            listOfStringAdapter.toJson(this, value_.uids)
            endObject()
        }
    }
}
