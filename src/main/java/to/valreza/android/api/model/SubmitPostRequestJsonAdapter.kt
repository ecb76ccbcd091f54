/*
 * Converts SubmitPostRequest to and from JSON with Moshi, mapping each JSON key to its constructor
 * parameter. fromJson reads the object once and keeps a bitmask of which defaulted fields
 * appeared. If all of them did, it calls the constructor directly; otherwise it reflectively calls
 * the synthetic defaults constructor with that mask, so absent fields take their declared
 * defaults. toJson writes every property under its JSON name. The delegate adapters are fetched
 * from Moshi once, at construction, and reused on every call.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.Instant
import to.valreza.android.model.PostMediaUploaded
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class SubmitPostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitPostRequest>() {
    /**
     * selectName returns a key's position in this list, so this order must match the indices
     * handled in fromJson; for example, "isFree" at index 6 fills isPublic.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content",
            "authorUserKey", "userKey", "uploads", "externalLink", "isFree",
            "lowerLimitMembershipId", "createdAt", "hideContent", "hideReplies", "price")

    /**
     * Shared by type, authorUid and rootAuthorUid; fromJson turns a null result from it into an
     * unexpectedNull error for each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "content")

    private val listOfPostMediaUploadedAdapter: JsonAdapter<List<PostMediaUploaded>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PostMediaUploaded::class.java),
            emptySet(), "uploads")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPublic")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
            moshi.adapter(Instant::class.java, emptySet(), "reservedAt")

    /**
     * Uses the boxed Boolean class so hideContent and hideReplies can hold null, unlike
     * booleanAdapter, which reads the primitive isFree flag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideContent")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "price")

    @Volatile
    private var constructorRef: Constructor<SubmitPostRequest>? = null

    override fun toString(): String {
        // 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for
        // the class name and 1 for the closing parenthesis.
        return buildString(39) {
                append("GeneratedJsonAdapter(").append("SubmitPostRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SubmitPostRequest {
        var type: String? = null
        var content: String? = null
        var authorUid: String? = null
        var rootAuthorUid: String? = null
        var uploads: List<PostMediaUploaded>? = null
        var link: String? = null
        var isPublic: Boolean? = null
        var lowerLimitMembershipId: String? = null
        var reservedAt: Instant? = null
        var hideContent: Boolean? = null
        var hideReplies: Boolean? = null
        var price: Int? = null
        // Starts with every bit set; bit i is cleared when the defaulted parameter at position i
        // is read, so a bit still set later tells the defaults constructor to use that parameter's
        // default.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys missing from options are skipped along with their values, so extra
                    // fields in the payload do not fail parsing.
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                            reader)
                    // Clearing bit 0 marks type as supplied; a JSON null for it throws instead,
                    // because type is non-null even though it has a default.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                // Required fields touch no mask bit: a JSON null throws at once, while an absent
                // key leaves the local null, and missingProperty reports it after the loop.
                2 -> authorUid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authorUid",
                        "authorUserKey", reader)
                3 -> rootAuthorUid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rootAuthorUid",
                        "userKey", reader)
                4 -> uploads = listOfPostMediaUploadedAdapter.fromJson(reader) ?:
                        throw unexpectedNull("uploads", "uploads", reader)
                5 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> isPublic = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPublic",
                        "isFree", reader)
                7 -> {
                    lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    reservedAt = nullableInstantAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    hideContent = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    hideReplies = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff05c has every bit set except 0, 1, 5, 7, 8, 9, 10 and 11, the positions of the
        // eight defaulted parameters, so this branch runs only when all of them appeared. If
        // content is absent, bit 1 stays set, mask is 0xfffff05e and the reflective branch runs.
        if (mask == 0xfffff05c.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SubmitPostRequest(
                type = type as String,
                content = content,
                authorUid = authorUid ?: throw missingProperty("authorUid", "authorUserKey", reader),
                rootAuthorUid = rootAuthorUid ?: throw missingProperty("rootAuthorUid", "userKey", reader),
                uploads = uploads ?: throw missingProperty("uploads", "uploads", reader),
                link = link,
                isPublic = isPublic ?: throw missingProperty("isPublic", "isFree", reader),
                lowerLimitMembershipId = lowerLimitMembershipId,
                reservedAt = reservedAt,
                hideContent = hideContent,
                hideReplies = hideReplies,
                price = price
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?:
            SubmitPostRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, Boolean::class.java,
                    String::class.java, Instant::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask follows the twelve properties and the trailing null fills the marker
            // parameter; for each set bit the constructor ignores the passed value and applies the
            // default, so an absent type, passed as null, becomes "post".
            val result = localConstructorRef.newInstance(
                type,
                content,
                authorUid ?: throw missingProperty("authorUid", "authorUserKey", reader),
                rootAuthorUid ?: throw missingProperty("rootAuthorUid", "userKey", reader),
                uploads ?: throw missingProperty("uploads", "uploads", reader),
                link,
                isPublic ?: throw missingProperty("isPublic", "isFree", reader),
                lowerLimitMembershipId,
                reservedAt,
                hideContent,
                hideReplies,
                price,
                mask,
                null
            )
            return result
        }
    }

    /**
     * Writes all twelve properties in declaration order under the same JSON names that fromJson
     * reads.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitPostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // Null properties such as an unset content are passed to the writer as null; whether the
        // key then appears in the output depends on the writer's serializeNulls setting.
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("authorUserKey")
        stringAdapter.toJson(writer, value_.authorUid)
        writer.name("userKey")
        stringAdapter.toJson(writer, value_.rootAuthorUid)
        writer.name("uploads")
        listOfPostMediaUploadedAdapter.toJson(writer, value_.uploads)
        writer.name("externalLink")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("isFree")
        booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("lowerLimitMembershipId")
        nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
        writer.name("createdAt")
        nullableInstantAdapter.toJson(writer, value_.reservedAt)
        writer.name("hideContent")
        nullableBooleanAdapter.toJson(writer, value_.hideContent)
        writer.name("hideReplies")
        nullableBooleanAdapter.toJson(writer, value_.hideReplies)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
