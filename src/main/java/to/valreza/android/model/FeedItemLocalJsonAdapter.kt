/*
 * Converts FeedItemLocal to and from a JSON object with five required keys. Reading walks the
 * object's keys through a fixed name table, whose matched index picks the field. Each value is
 * delegated to a per-type adapter taken from the supplied Moshi instance. Writing emits the same
 * five keys in a fixed order. Any absent key or explicit JSON null makes reading throw instead of
 * producing a partial object.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

class FeedItemLocalJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemLocal>() {

    /**
     * The order of these names sets the indices that selectName returns, and the when branches 0
     * to 4 rely on it, so a new key must be appended here together with a matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "authorUid", "createdAt", "isRead", "isSubscribed")

    /**
     * One String adapter serves both id and authorUid; the last argument only names the property
     * for the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(
            Instant::class.java,
            emptySet(),
            "createdAt"
        )

    /**
     * The primitive boolean type is used, and this single adapter serves both isRead and
     * isSubscribed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRead")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FeedItemLocal").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedItemLocal {
        reader.beginObject()
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared; a repeated key simply overwrites with the later value.
        var id: String? = null
        var authorUid: String? = null
        var createdAt: Instant? = null
        var isRead: Boolean? = null
        var isSubscribed: Boolean? = null
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once with unexpectedNull, which is
                    // separate from the missing-key check after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    authorUid = stringAdapter.fromJson(reader)
                    if (authorUid == null) {
                        throw Util.unexpectedNull("authorUid", "authorUid", reader)
                    }
                }

                2 -> {
                    createdAt = instantAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }

                3 -> {
                    isRead = booleanAdapter.fromJson(reader)
                    if (isRead == null) {
                        throw Util.unexpectedNull("isRead", "isRead", reader)
                    }
                }

                4 -> {
                    isSubscribed = booleanAdapter.fromJson(reader)
                    if (isSubscribed == null) {
                        throw Util.unexpectedNull("isSubscribed", "isSubscribed", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed and in declaration order, so an
        // object holding only id reports authorUid as missing.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (authorUid == null) {
            throw Util.missingProperty("authorUid", "authorUid", reader)
        }
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", reader)
        }
        if (isRead == null) {
            throw Util.missingProperty("isRead", "isRead", reader)
        }
        if (isSubscribed == null) {
            throw Util.missingProperty("isSubscribed", "isSubscribed", reader)
        }
        // Every field is known to be non-null at this point, so they pass straight to the non-null
        // constructor parameters.
        return FeedItemLocal(
            id = id,
            authorUid = authorUid,
            createdAt = createdAt,
            isRead = isRead,
            isSubscribed = isSubscribed,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedItemLocal?) {
        // A null value is rejected here; writing a nullable FeedItemLocal requires the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, while fromJson accepts them in any order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("authorUid")
        stringAdapter.toJson(writer, value_.authorUid)
        writer.name("createdAt")
        instantAdapter.toJson(writer, value_.createdAt)
        writer.name("isRead")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.name("isSubscribed")
        booleanAdapter.toJson(writer, value_.isSubscribed)
        writer.endObject()
    }
}
