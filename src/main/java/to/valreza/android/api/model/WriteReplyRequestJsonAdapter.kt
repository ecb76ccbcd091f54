/*
 * Converts a WriteReplyRequest to and from a JSON object with keys "type", "rootKey", "parentKey",
 * "content", "authorUserKey", "userKey" and "extra". Reading matches each key against a fixed
 * option list, collects the values in locals and rejects JSON nulls for the six required fields.
 * After the object closes, a bit mask records whether "extra" was seen. If it was, the primary
 * constructor is called directly; if not, a cached synthetic constructor is called so the class
 * supplies its own default for that field. Writing always emits the seven keys in the same order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import to.valreza.android.model.ReplyType

@StabilityInferred(parameters = 0)
class WriteReplyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WriteReplyRequest>() {
    @Volatile
    private var constructorRef: Constructor<WriteReplyRequest>? = null

    /**
     * selectName returns the position in this list, so the order here must match the numbered
     * branches in fromJson: 0 is "type" and 6 is "extra".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "rootKey",
        "parentKey",
        "content",
        "authorUserKey",
        "userKey",
        "extra"
    )

    private val replyTypeAdapter: JsonAdapter<ReplyType> = moshi.adapter(ReplyType::class.java, emptySet(), "type")

    /**
     * One String adapter serves all five string fields; the name given here is used only for its
     * own error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rootKey")

    private val nullableWriteReplyRequestExtraAdapter: JsonAdapter<WriteReplyRequestExtra?> =
        moshi.adapter(WriteReplyRequestExtra::class.java, emptySet(), "extra")

    override fun toString(): String = "GeneratedJsonAdapter(WriteReplyRequest)"

    override fun fromJson(reader: JsonReader): WriteReplyRequest {
        reader.beginObject()
        var type: ReplyType? = null
        var rootKey: String? = null
        var parentKey: String? = null
        var content: String? = null
        var authorUid: String? = null
        var rootAuthorUid: String? = null
        var extra: WriteReplyRequestExtra? = null
        // All bits start set. Only bit 6 (value 64) is ever cleared, when "extra" is read, so the
        // mask is either -1 or -65 at the end.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields from
                    // the server do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = replyTypeAdapter.fromJson(reader)
                    // A key present with a JSON null fails at once. A key that is absent is only
                    // caught after the loop, as a missing property.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    rootKey = stringAdapter.fromJson(reader)
                    if (rootKey == null) {
                        throw Util.unexpectedNull("rootKey", "rootKey", reader)
                    }
                }

                2 -> {
                    parentKey = stringAdapter.fromJson(reader)
                    if (parentKey == null) {
                        throw Util.unexpectedNull("parentKey", "parentKey", reader)
                    }
                }

                3 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }

                4 -> {
                    authorUid = stringAdapter.fromJson(reader)
                    if (authorUid == null) {
                        throw Util.unexpectedNull("authorUid", "authorUserKey", reader)
                    }
                }

                5 -> {
                    rootAuthorUid = stringAdapter.fromJson(reader)
                    if (rootAuthorUid == null) {
                        throw Util.unexpectedNull("rootAuthorUid", "userKey", reader)
                    }
                }

                6 -> {
                    extra = nullableWriteReplyRequestExtraAdapter.fromJson(reader)
                    // -65 is ~64, so -1 and -65 gives -65. A JSON null "extra" also clears the
                    // bit, which means an explicit null overrides the default. If the key repeats,
                    // the last value wins.
                    mask = mask and -65
                }
            }
        }

        reader.endObject()
        // "extra" was present, so the primary constructor can be used without defaults
        return if (mask == -65) {
            // Each required field is checked in declaration order, so the first one absent is the
            // one named in the error.
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            } else if (rootKey == null) {
                throw Util.missingProperty("rootKey", "rootKey", reader)
            } else if (parentKey == null) {
                throw Util.missingProperty("parentKey", "parentKey", reader)
            } else if (content == null) {
                throw Util.missingProperty("content", "content", reader)
            } else if (authorUid == null) {
                throw Util.missingProperty("authorUid", "authorUserKey", reader)
            } else if (rootAuthorUid != null) {
                WriteReplyRequest(type, rootKey, parentKey, content, authorUid, rootAuthorUid, extra)
            } else {
                throw Util.missingProperty("rootAuthorUid", "userKey", reader)
            }
        } else {
            // Looked up with the seven field types plus an Int mask and a marker parameter, which
            // is the shape of the Kotlin constructor that fills in default arguments.
            val localConstructor: Constructor<WriteReplyRequest> = this.constructorRef
                ?: WriteReplyRequest::class.java.getDeclaredConstructor(
                    ReplyType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    WriteReplyRequestExtra::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            val args = arrayOfNulls<Any?>(9)

            args[0] = type ?: throw Util.missingProperty("type", "type", reader)
            args[1] = rootKey ?: throw Util.missingProperty("rootKey", "rootKey", reader)
            args[2] = parentKey ?: throw Util.missingProperty("parentKey", "parentKey", reader)
            args[3] = content ?: throw Util.missingProperty("content", "content", reader)
            args[4] = authorUid ?: throw Util.missingProperty("authorUid", "authorUserKey", reader)
            args[5] = rootAuthorUid ?: throw Util.missingProperty("rootAuthorUid", "userKey", reader)
            args[6] = extra
            // Bit 6 is still set here, so the constructor uses the default for "extra", and
            // args[6] holds null only as a placeholder.
            args[7] = mask
            // The marker slot takes null; it exists only to tell this constructor apart from the
            // primary one.
            args[8] = null
            localConstructor.newInstance(*args)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: WriteReplyRequest?
    ) {
        // This adapter does not accept null values; wrapping it with nullSafe() writes a JSON null
        // instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        replyTypeAdapter.toJson(writer, value.type)
        writer.name("rootKey")
        stringAdapter.toJson(writer, value.rootKey)
        writer.name("parentKey")
        stringAdapter.toJson(writer, value.parentKey)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("authorUserKey")
        stringAdapter.toJson(writer, value.authorUid)
        writer.name("userKey")
        stringAdapter.toJson(writer, value.rootAuthorUid)
        // "extra" is always named. Whether a null value then appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("extra")
        nullableWriteReplyRequestExtraAdapter.toJson(writer, value.extra)
        writer.endObject()
    }
}
