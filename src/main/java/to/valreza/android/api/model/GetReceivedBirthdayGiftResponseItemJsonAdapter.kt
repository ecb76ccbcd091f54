/*
 * Converts GetReceivedBirthdayGiftResponseItem to and from JSON through Moshi. fromJson matches
 * each property name to an index in options, hands the value to a per-type adapter, and stores it
 * in a nullable local. After the object ends, the item is built from those locals, so properties
 * may arrive in any order and unknown names are skipped. toJson writes all seven properties in a
 * fixed order. The names in options and the index branches in fromJson must stay aligned.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

class GetReceivedBirthdayGiftResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetReceivedBirthdayGiftResponseItem>() {
    override fun fromJson(reader: JsonReader): GetReceivedBirthdayGiftResponseItem {
        // Each local starts null so a property that never appeared can be told apart from one that
        // did; if a name repeats, the last value wins.
        var _id: String? = null
        var _giftKey: String? = null
        var _receivedAt: Instant? = null
        var _goldReceived: Int? = null
        var _amount: Int? = null
        var _text: String? = null
        var _fromUser: ProfileResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's position in options, so 0 is "id" and 6 is "fromUser",
            // while -1 means the name is not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required property fails right away instead of
                    // being treated as absent.
                    _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    _giftKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftKey", "giftKey", reader)
                }
                2 -> {
                    _receivedAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receivedAt", "receivedAt", reader)
                }
                3 -> {
                    _goldReceived = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goldReceived", "goldReceived", reader)
                }
                4 -> {
                    _amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                5 -> {
                    _text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                6 -> {
                    _fromUser = profileResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromUser", "fromUser", reader)
                }
                -1 -> {
                    // The unmatched name is still pending and its value is unread, so both must be
                    // consumed before the loop reads the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing properties are only detected here, once the whole object has been read; for
        // example, an object holding only "id" fails on giftKey.
        return GetReceivedBirthdayGiftResponseItem(
            _id ?: throw Util.missingProperty("id", "id", reader),
            _giftKey ?: throw Util.missingProperty("giftKey", "giftKey", reader),
            _receivedAt ?: throw Util.missingProperty("receivedAt", "receivedAt", reader),
            _goldReceived ?: throw Util.missingProperty("goldReceived", "goldReceived", reader),
            _amount ?: throw Util.missingProperty("amount", "amount", reader),
            _text ?: throw Util.missingProperty("text", "text", reader),
            _fromUser ?: throw Util.missingProperty("fromUser", "fromUser", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetReceivedBirthdayGiftResponseItem?) {
        // Only non-null items can be written, so a nullable value needs a nullSafe wrapper around
        // this adapter.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("giftKey")
        stringAdapter.toJson(writer, value_.giftKey)

        writer.name("receivedAt")
        instantAdapter.toJson(writer, value_.receivedAt)

        writer.name("goldReceived")
        intAdapter.toJson(writer, value_.goldReceived)

        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)

        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.name("fromUser")
        profileResponseAdapter.toJson(writer, value_.fromUser)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetReceivedBirthdayGiftResponseItem)"

    /**
     * The order of these names sets the indices used by the when branches in fromJson, so
     * reordering them means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "giftKey",
        "receivedAt",
        "goldReceived",
        "amount",
        "text",
        "fromUser",
    )

    /**
     * stringAdapter also serves giftKey and text, and intAdapter serves both goldReceived and
     * amount.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * These lookups run when the adapter is built, so a Moshi instance with no adapter for Instant
     * or ProfileResponse fails at that point rather than during parsing.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "receivedAt")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "goldReceived")
    private val profileResponseAdapter: JsonAdapter<ProfileResponse> = moshi.adapter(ProfileResponse::class.java, emptySet(), "fromUser")
}
