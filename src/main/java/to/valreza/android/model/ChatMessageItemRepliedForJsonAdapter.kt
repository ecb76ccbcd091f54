/*
 * Reads and writes ChatMessageItemRepliedFor as a JSON object through Moshi's streaming JsonReader
 * and JsonWriter. The init block builds the key table and fetches the per-type adapters once.
 * fromJson then matches each key against that table, decodes its value with the matching adapter
 * into a local, and checks that every non-null property arrived only after the object closes, just
 * before calling the constructor. toJson walks the properties in a fixed order and writes one key
 * per property. Every property of the same type shares one adapter field, so one instance can be
 * reused for many messages.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import to.valreza.android.utils.RawJson

@StabilityInferred(parameters = 0)
class ChatMessageItemRepliedForJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageItemRepliedFor>() {
    /**
     * The position of each name in this table is the index that fromJson's when branches match on,
     * so reordering the names without reordering the branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options

    private val nullableRawJsonAdapter: JsonAdapter<RawJson?>

    /**
     * Serves isNoticeItem, skipTouch and deleted, which are all optional: a JSON null or an absent
     * key leaves them null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Shared by the eight required String properties; the explicit null check after each read is
     * what turns a JSON null into an error.
     */
    private val stringAdapter: JsonAdapter<String>

    /**
     * Used only for isOwnersNoticeItem, the one required Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean>

    private val nullableExtraAdapter: JsonAdapter<Extra?>

    /**
     * Each property starts as a nullable local so that a key never seen can be told apart after
     * the loop. A key that appears twice overwrites the earlier value, so the last occurrence
     * wins.
     */
    override fun fromJson(reader: JsonReader): ChatMessageItemRepliedFor {
        var id: String? = null
        var localId: String? = null
        var fromCid: String? = null
        var cid: String? = null
        var data: RawJson? = null
        var isNoticeItem: Boolean? = null
        var type: String? = null
        var createdOn: String? = null
        var isOwnersNoticeItem: Boolean? = null
        var fromUid: String? = null
        var extra: Extra? = null
        var name: String? = null
        var text: String? = null
        var skipTouch: Boolean? = null
        var deleted: Boolean? = null

            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns the key's index in options, or -1 for a name not in the
                // table; for example, a key "color" gives -1 and falls to the skip branch.
                when (reader.selectName(options)) {
                    0 -> {
                        id = stringAdapter.fromJson(reader)
                        // A present key whose value is JSON null is rejected here with the
                        // exception from Util.unexpectedNull, before the rest of the object is
                        // read. An absent key is caught later by the missingProperty checks.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader)
                        }
                    }

                    // Optional String: null and absence both leave localId null, with no check.
                    1 -> localId = nullableStringAdapter.fromJson(reader)
                    2 -> {
                        fromCid = stringAdapter.fromJson(reader)
                        if (fromCid == null) {
                            throw Util.unexpectedNull("fromCid", "fromCid", reader)
                        }
                    }

                    3 -> {
                        cid = stringAdapter.fromJson(reader)
                        if (cid == null) {
                            throw Util.unexpectedNull("cid", "cid", reader)
                        }
                    }

                    // data keeps whatever the RawJson adapter returns, with no null check.
                    4 -> data = nullableRawJsonAdapter.fromJson(reader)
                    5 -> isNoticeItem = nullableBooleanAdapter.fromJson(reader)
                    6 -> {
                        type = stringAdapter.fromJson(reader)
                        if (type == null) {
                            throw Util.unexpectedNull("type", "type", reader)
                        }
                    }

                    7 -> {
                        createdOn = stringAdapter.fromJson(reader)
                        if (createdOn == null) {
                            throw Util.unexpectedNull("createdOn", "createdOn", reader)
                        }
                    }

                    8 -> {
                        isOwnersNoticeItem = booleanAdapter.fromJson(reader)
                        // {"isOwnersNoticeItem": null} throws here, while leaving the key out
                        // throws from the check after endObject.
                        if (isOwnersNoticeItem == null) {
                            throw Util.unexpectedNull(
                                "isOwnersNoticeItem",
                                "isOwnersNoticeItem",
                                reader
                            )
                        }
                    }

                    9 -> {
                        fromUid = stringAdapter.fromJson(reader)
                        if (fromUid == null) {
                            throw Util.unexpectedNull("fromUid", "fromUid", reader)
                        }
                    }

                    // extra is optional, so a null or absent value passes through unchecked.
                    10 -> extra = nullableExtraAdapter.fromJson(reader)
                    11 -> {
                        name = stringAdapter.fromJson(reader)
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader)
                        }
                    }

                    12 -> {
                        text = stringAdapter.fromJson(reader)
                        if (text == null) {
                            throw Util.unexpectedNull("text", "text", reader)
                        }
                    }

                    13 -> skipTouch = nullableBooleanAdapter.fromJson(reader)
                    14 -> deleted = nullableBooleanAdapter.fromJson(reader)
                    -1 -> {
                        // Consumes the unknown key and its whole value, nested objects and arrays
                        // included, so unrecognized fields are ignored instead of failing the
                        // read.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
        // These checks run only after the whole object is consumed, and in this fixed order. When
        // several required keys are missing, only the first one is reported: id before fromCid,
        // and so on.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (fromCid == null) {
            throw Util.missingProperty("fromCid", "fromCid", reader)
        }
        if (cid == null) {
            throw Util.missingProperty("cid", "cid", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (createdOn == null) {
            throw Util.missingProperty("createdOn", "createdOn", reader)
        }
        if (isOwnersNoticeItem == null) {
            throw Util.missingProperty("isOwnersNoticeItem", "isOwnersNoticeItem", reader)
        }
        if (fromUid == null) {
            throw Util.missingProperty("fromUid", "fromUid", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        // The checks above smart-cast every required local to non-null; optional locals pass
        // through as null when their keys were absent.
        return ChatMessageItemRepliedFor(
            id = id,
            localId = localId,
            fromCid = fromCid,
            cid = cid,
            data = data,
            isNoticeItem = isNoticeItem,
            type = type,
            createdOn = createdOn,
            isOwnersNoticeItem = isOwnersNoticeItem,
            fromUid = fromUid,
            extra = extra,
            name = name,
            text = text,
            skipTouch = skipTouch,
            deleted = deleted
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessageItemRepliedFor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are written in the same order as options, nullable ones included.
        // Whether a null property's key actually appears depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value_.localId)
        writer.name("fromCid")
        stringAdapter.toJson(writer, value_.fromCid)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("data")
        nullableRawJsonAdapter.toJson(writer, value_.data)
        writer.name("isNoticeItem")
        nullableBooleanAdapter.toJson(writer, value_.isNoticeItem)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("createdOn")
        stringAdapter.toJson(writer, value_.createdOn)
        writer.name("isOwnersNoticeItem")
        // The unboxed property is always written as true or false, never null.
        booleanAdapter.toJson(writer, value_.isOwnersNoticeItem)
        writer.name("fromUid")
        stringAdapter.toJson(writer, value_.fromUid)
        writer.name("extra")
        nullableExtraAdapter.toJson(writer, value_.extra)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("skipTouch")
        nullableBooleanAdapter.toJson(writer, value_.skipTouch)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is only the builder's starting capacity; the result is always
        // GeneratedJsonAdapter(ChatMessageItemRepliedFor).
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("ChatMessageItemRepliedFor")
            append(')')
        }
    }

    /**
     * Runs once per adapter instance. The last argument of each moshi.adapter call names the
     * property the adapter is fetched for.
     */
    init {
        val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "localId",
            "fromCid",
            "cid",
            "data",
            "isNoticeItem",
            "type",
            "createdOn",
            "isOwnersNoticeItem",
            "fromUid",
            "extra",
            "name",
            "text",
            "skipTouch",
            "deleted"
        )
        this.options = options
        val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "id"
        )
        this.stringAdapter = stringAdapter
        // Fetched separately for localId; fromJson applies no null check to what it returns.
        val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "localId"
        )
        this.nullableStringAdapter = nullableStringAdapter
        val nullableRawJsonAdapter: JsonAdapter<RawJson?> = moshi.adapter(
            RawJson::class.java,
            emptySet(), "data"
        )
        this.nullableRawJsonAdapter = nullableRawJsonAdapter
        val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "isNoticeItem"
        )
        this.nullableBooleanAdapter = nullableBooleanAdapter
        // javaPrimitiveType asks for the primitive boolean adapter, unlike the boxed Boolean class
        // used for the nullable adapter above.
        val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(), "isOwnersNoticeItem"
        )
        this.booleanAdapter = booleanAdapter
        val nullableExtraAdapter: JsonAdapter<Extra?> = moshi.adapter(
            Extra::class.java,
            emptySet(), "extra"
        )
        this.nullableExtraAdapter = nullableExtraAdapter
    }
}
