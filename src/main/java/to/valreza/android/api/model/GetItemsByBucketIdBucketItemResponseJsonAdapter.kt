/*
 * Converts one bucket item between JSON and GetItemsByBucketIdBucketItemResponse using Moshi. The
 * constructor obtains one child adapter per field type, and fromJson and toJson share them.
 * fromJson reads keys in any order into local variables and records in a bitmask which optional
 * keys it saw. It then builds the object either with a plain constructor call or through a cached
 * reflective constructor that applies Kotlin defaults. toJson writes every property in a fixed key
 * order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
public class GetItemsByBucketIdBucketItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetItemsByBucketIdBucketItemResponse>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list requires renumbering the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "bucketId",
        "type",
        "order",
        "targetId",
        "targetUrl",
        "imageUrl",
        "title",
        "description",
        "chips",
        "bigBannerTimeSlot",
        "gradationStyle",
        "user",
        "liveStreamInfo")

    /**
     * The third argument is the property name Moshi uses when reporting errors; one adapter
     * instance serves every non-null String field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Only order is read through this adapter; the `?: throw` at its use site turns a JSON null
     * into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "order")
    private val nullableListOfGetItemsByBucketIdBucketItemsChipsResponseAdapter:
            JsonAdapter<List<GetItemsByBucketIdBucketItemsChipsResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GetItemsByBucketIdBucketItemsChipsResponse::class.java), emptySet(), "chips")
    /**
     * Boxed Int, so bigBannerTimeSlot and gradationStyle can hold JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bigBannerTimeSlot")
    private val nullableProfileResponseAdapter:
            JsonAdapter<ProfileResponse?> =
        moshi.adapter(ProfileResponse::class.java, emptySet(), "user")
    private val nullableGetItemsByBucketIdBucketItemResponseLiveStreamInfoAdapter:
            JsonAdapter<GetItemsByBucketIdBucketItemResponseLiveStreamInfo?> =
        moshi.adapter(GetItemsByBucketIdBucketItemResponseLiveStreamInfo::class.java,
            emptySet(), "liveStreamInfo")

    /**
     * Caches the synthetic defaults constructor after the first lookup. If two threads race, both
     * may look it up and store equivalent constructors; Volatile makes the stored reference
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetItemsByBucketIdBucketItemResponse>? = null

    /**
     * Returns a fixed label naming the target type, not the field values.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("GetItemsByBucketIdBucketItemResponse")
            append(')') }

    /**
     * Required keys (id, bucketId, order, targetId, targetUrl) throw unexpectedNull on a JSON null
     * and missingProperty when absent. Optional keys accept null and fall back to the class
     * defaults when absent.
     */
    override fun fromJson(reader: JsonReader): GetItemsByBucketIdBucketItemResponse {
        var id: String? = null
        var bucketId: String? = null
        var type: String? = null
        var order: Int? = null
        var targetId: String? = null
        var targetUrl: String? = null
        var imageUrl: String? = null
        var title: String? = null
        var description: String? = null
        var chips: List<GetItemsByBucketIdBucketItemsChipsResponse>? = null
        var bigBannerTimeSlot: Int? = null
        var gradationStyle: Int? = null
        var user: ProfileResponse? = null
        var liveStreamInfo: GetItemsByBucketIdBucketItemResponseLiveStreamInfo? = null
        // Starts with all bits set; bit n set means constructor parameter n was not seen and
        // should take its default. Bits are only ever cleared, so a repeated key simply overwrites
        // the value and leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value, so extra server fields
                    // never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> bucketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucketId", "bucketId", reader)
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (type is parameter 2). An explicit JSON null also clears it, so
                    // null is passed instead of the default.
                    mask0 = mask0 and (4.inv())
                }
                3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                4 -> targetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId", "targetId", reader)
                5 -> targetUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUrl", "targetUrl", reader)
                6 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Bit 6 matches imageUrl's parameter index; each later branch clears the bit
                    // for its own index, through bit 13.
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100.inv())
                }
                9 -> {
                    chips = nullableListOfGetItemsByBucketIdBucketItemsChipsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200.inv())
                }
                10 -> {
                    bigBannerTimeSlot = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x400.inv())
                }
                11 -> {
                    gradationStyle = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800.inv())
                }
                12 -> {
                    user = nullableProfileResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1000.inv())
                }
                13 -> {
                    liveStreamInfo = nullableGetItemsByBucketIdBucketItemResponseLiveStreamInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000.inv())
                }
            }
        }
        reader.endObject()
        // 0x3fc4 is the sum of bits 2 and 6 to 13, the nine optional parameters, and -0x3fc5
        // equals ~0x3fc4. The mask matches this value only when every optional key was present, so
        // no defaults are needed. Example: a body with the five required keys plus type gives
        // mask0 = -1 and ~4 = -5, which fails this test and takes the reflective path.
        if (mask0 == -0x3fc5) {
            // Checked before the call so that missing id or bucketId is reported by JSON name
            // rather than through a Kotlin null check.
            id ?: throw Util.missingProperty("id", "id", reader)
            bucketId ?: throw Util.missingProperty("bucketId", "bucketId", reader)
             return GetItemsByBucketIdBucketItemResponse(
                id = id,
                bucketId = bucketId,
                type = type,
                order = order ?: throw Util.missingProperty("order", "order", reader),
                targetId = targetId ?: throw Util.missingProperty("targetId", "targetId", reader),
                targetUrl = targetUrl ?: throw Util.missingProperty("targetUrl", "targetUrl", reader),
                imageUrl = imageUrl,
                title = title,
                description = description,
                chips = chips,
                bigBannerTimeSlot = bigBannerTimeSlot,
                gradationStyle = gradationStyle,
                user = user,
                liveStreamInfo = liveStreamInfo
            )
        }
        // Reached when at least one optional key was absent; the synthetic constructor reads mask0
        // to decide which parameters get their declared defaults.
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // The parameter types must match the data class's primary constructor in declaration
            // order, followed by the Int mask and the marker type that identify the synthetic
            // defaults overload.
            localConstructorRef = GetItemsByBucketIdBucketItemResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                ProfileResponse::class.java,
                GetItemsByBucketIdBucketItemResponseLiveStreamInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }
        // Required values are still null-checked here, because the mask only tracks optional
        // fields. The final null argument fills the marker parameter.
        return localConstructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            bucketId ?: throw Util.missingProperty("bucketId", "bucketId", reader),
            type,
            order ?: throw Util.missingProperty("order", "order", reader),
            targetId ?: throw Util.missingProperty("targetId", "targetId", reader),
            targetUrl ?: throw Util.missingProperty("targetUrl", "targetUrl", reader),
            imageUrl,
            title,
            description,
            chips,
            bigBannerTimeSlot,
            gradationStyle,
            user,
            liveStreamInfo,
            mask0,
            null
        )
    }

    /**
     * Writes all fourteen keys in the same order as options. Nullable properties are passed to
     * their nullable adapters, which handle a null value.
     */
    override fun toJson(writer: JsonWriter, `value`: GetItemsByBucketIdBucketItemResponse?) {
        if (value == null) {
            // A null top-level value is rejected; callers wanting null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("bucketId")
        stringAdapter.toJson(writer, value.bucketId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("targetId")
        stringAdapter.toJson(writer, value.targetId)
        writer.name("targetUrl")
        stringAdapter.toJson(writer, value.targetUrl)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("chips")
        nullableListOfGetItemsByBucketIdBucketItemsChipsResponseAdapter.toJson(writer, value.chips)
        writer.name("bigBannerTimeSlot")
        nullableIntAdapter.toJson(writer, value.bigBannerTimeSlot)
        writer.name("gradationStyle")
        nullableIntAdapter.toJson(writer, value.gradationStyle)
        writer.name("user")
        nullableProfileResponseAdapter.toJson(writer, value.user)
        writer.name("liveStreamInfo")
        nullableGetItemsByBucketIdBucketItemResponseLiveStreamInfoAdapter.toJson(writer, value.liveStreamInfo)
        writer.endObject()
    }
}
