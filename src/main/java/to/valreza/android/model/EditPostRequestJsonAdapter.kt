/*
 * Reads and writes EditPostRequest as a JSON object with Moshi. Each field is handed to a type
 * adapter that is obtained once from the Moshi instance. fromJson records in a bit mask which
 * defaulted fields the input actually carried. If all of them were present it calls the
 * constructor directly; otherwise it reflectively calls the Kotlin defaults constructor so that
 * absent fields get their declared defaults. toJson always emits all nine names in a fixed order.
 * Only isPublic is required; every other field may be missing or null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
public class EditPostRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditPostRequest>() {
    /**
     * The order of these names matters: selectName returns an index into this list, and the when
     * branches in fromJson rely on 0 being content through 8 being price.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "link", "isPublic",
            "lowerLimitMembershipId", "reservedAt", "isPublishImmediately", "hideContent",
            "hideReplies", "price")

    /**
     * One String? adapter is shared by content, link and lowerLimitMembershipId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    /**
     * Primitive Boolean adapter for isPublic, the only field without a default. fromJson throws if
     * this adapter yields null instead of accepting it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPublic")

    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
            emptySet(), "reservedAt")

    /**
     * Uses the boxed Boolean type so a JSON null can come back as null. It is shared by
     * isPublishImmediately, hideContent and hideReplies.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPublishImmediately")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<EditPostRequest>? = null

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("EditPostRequest").append(')') }

    public override fun fromJson(reader: JsonReader): EditPostRequest {
        var content: String? = null
        var link: String? = null
        var isPublic: Boolean? = null
        var lowerLimitMembershipId: String? = null
        var reservedAt: Instant? = null
        var isPublishImmediately: Boolean? = null
        var hideContent: Boolean? = null
        var hideReplies: Boolean? = null
        var price: Int? = null
        // Starts with every bit set. Each defaulted field that appears in the input, even as an
        // explicit null, clears its bit: content is bit 0, link bit 1, lowerLimitMembershipId bit
        // 3, and so on up to price at bit 8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // isPublic clears no mask bit because it has no default. A null value throws here,
                // and an absent value throws when the object is constructed.
                2 -> {
                    isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
                            "isPublic", reader)
                }
                3 -> {
                    lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    reservedAt = nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isPublishImmediately = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    hideContent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    hideReplies = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe04 is the mask with bits 0, 1 and 3 to 8 cleared, leaving only the isPublic bit
        // 2 set. Equality therefore means every defaulted field was present. If, for example,
        // price is absent, bit 8 stays set, the mask becomes 0xffffff04, and the reflective path
        // below runs instead.
        if (mask0 == 0xfffffe04.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EditPostRequest(
                content = content,
                link = link,
                isPublic = isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
                lowerLimitMembershipId = lowerLimitMembershipId,
                reservedAt = reservedAt,
                isPublishImmediately = isPublishImmediately,
                hideContent = hideContent,
                hideReplies = hideReplies,
                price = price
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<EditPostRequest> = this.constructorRef ?:
                EditPostRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                Instant::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask is passed through so the defaults constructor substitutes the declared default
        // for each field whose bit is still set. The trailing null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            content,
            link,
            isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
            lowerLimitMembershipId,
            reservedAt,
            isPublishImmediately,
            hideContent,
            hideReplies,
            price,
            mask0,
            null
        )
    }

    /**
     * Writes every property in the same order as the options list, including null ones. Whether
     * null pairs reach the output depends on the writer's serializeNulls setting. A null value_ is
     * refused, so callers that need null support wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: EditPostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("isPublic")
        booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("lowerLimitMembershipId")
        nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
        writer.name("reservedAt")
        nullableInstantAdapter.toJson(writer, value_.reservedAt)
        writer.name("isPublishImmediately")
        nullableBooleanAdapter.toJson(writer, value_.isPublishImmediately)
        writer.name("hideContent")
        nullableBooleanAdapter.toJson(writer, value_.hideContent)
        writer.name("hideReplies")
        nullableBooleanAdapter.toJson(writer, value_.hideReplies)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
