/*
 * Converts PostDetailItem to and from a twelve-key JSON object with Moshi, handing post, booleans,
 * the membership plan and the watermark to child adapters obtained once from the Moshi instance.
 * Six keys are required: post, isLiked, isAdultCertificationNeededToAccess, hasMediaLink, isPinned
 * and isReserved fail at once on an explicit null and after the object ends if absent. The other
 * six may be null or absent, and a bit mask records which of them appeared. Absent ones then
 * receive the data class defaults through the synthetic constructor, found by reflection and
 * cached. Writing emits all twelve keys in the order of options.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostDetailItemJsonAdapter(moshi: Moshi) : JsonAdapter<PostDetailItem>() {

    /**
     * Positions here are the branch numbers in fromJson and also match the constructor parameter
     * positions used as mask bits, so watermark at index 9 clears bit 0x200; reordering breaks
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "post", "isLiked", "isAdultCertificationNeededToAccess", "isSubscribed",
        "availableLowerLimitMembership", "isPurchased", "hasMediaLink", "isPinned",
        "isReserved", "watermark", "hideContent", "hideReplies"
    )

    private val postAdapter: JsonAdapter<Post> = moshi.adapter(Post::class.java, emptySet(), "post")

    /**
     * Non-null booleans for the required flags; the nullable adapter below serves isSubscribed,
     * isPurchased, hideContent and hideReplies.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLiked")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSubscribed")

    private val nullableMembershipPlanAdapter: JsonAdapter<MembershipPlan?> =
        moshi.adapter(MembershipPlan::class.java, emptySet(), "availableLowerLimitMembership")

    private val nullableWatermarkAdapter: JsonAdapter<Watermark?> =
        moshi.adapter(Watermark::class.java, emptySet(), "watermark")

    /**
     * Cached on first use of the defaults path; concurrent first calls may each look it up and
     * store their own result.
     */
    @Volatile
    private var constructorRef: Constructor<PostDetailItem>? = null

    /**
     * The capacity of 36 equals 21 characters of prefix, 14 of class name and the closing bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PostDetailItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PostDetailItem {
        var post: Post? = null
        var isLiked: Boolean? = null
        var isAdultCertificationNeededToAccess: Boolean? = null
        var isSubscribed: Boolean? = null
        var availableLowerLimitMembership: MembershipPlan? = null
        var isPurchased: Boolean? = null
        var hasMediaLink: Boolean? = null
        var isPinned: Boolean? = null
        var isReserved: Boolean? = null
        var watermark: Watermark? = null
        var hideContent: Boolean? = null
        var hideReplies: Boolean? = null

        reader.beginObject()
        // All bits start set, and reading an optional key clears the bit at its parameter position
        // (3, 4, 5, 9, 10 or 11). Required keys touch no bit, since they have no default to fall
        // back on.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key throws unexpectedNull here; absence is
                    // checked only after endObject.
                    post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "post",
                        "post",
                        reader
                    )
                }
                1 -> {
                    isLiked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLiked", "isLiked", reader)
                }
                2 -> {
                    isAdultCertificationNeededToAccess = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isAdultCertificationNeededToAccess",
                            "isAdultCertificationNeededToAccess",
                            reader
                        )
                }
                3 -> {
                    isSubscribed = nullableBooleanAdapter.fromJson(reader)
                    // Bit 3 matches isSubscribed's place as the fourth constructor parameter,
                    // counting from zero.
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    availableLowerLimitMembership = nullableMembershipPlanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    isPurchased = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    hasMediaLink = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasMediaLink", "hasMediaLink", reader)
                }
                7 -> {
                    isPinned = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPinned", "isPinned", reader)
                }
                8 -> {
                    isReserved = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isReserved", "isReserved", reader)
                }
                9 -> {
                    watermark = nullableWatermarkAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so watermark becomes null rather than its
                    // default.
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    hideContent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    hideReplies = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // 0xE38 is 0x8|0x10|0x20|0x200|0x400|0x800, the six optional bits. Example: every key
        // present except hideReplies leaves bit 11 set, so mask0 differs and the reflective path
        // gives hideReplies its default.
        if (mask0 == 0x00000E38.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PostDetailItem(
                post = post ?: throw Util.missingProperty("post", "post", reader),
                isLiked = isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
                isAdultCertificationNeededToAccess = isAdultCertificationNeededToAccess
                    ?: throw Util.missingProperty(
                        "isAdultCertificationNeededToAccess",
                        "isAdultCertificationNeededToAccess",
                        reader
                    ),
                isSubscribed = isSubscribed,
                availableLowerLimitMembership = availableLowerLimitMembership,
                isPurchased = isPurchased,
                hasMediaLink = hasMediaLink ?: throw Util.missingProperty(
                    "hasMediaLink",
                    "hasMediaLink",
                    reader
                ),
                isPinned = isPinned ?: throw Util.missingProperty("isPinned", "isPinned", reader),
                isReserved = isReserved ?: throw Util.missingProperty(
                    "isReserved",
                    "isReserved",
                    reader
                ),
                watermark = watermark,
                hideContent = hideContent,
                hideReplies = hideReplies
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PostDetailItem>? = this.constructorRef
                ?: PostDetailItem::class.java.getDeclaredConstructor(
                    Post::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    MembershipPlan::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Watermark::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Required values are checked before the call, so a missing one throws missingProperty
            // on this path too. The type list above must match the data class parameters in order
            // and kind, with primitive boolean for required flags and boxed Boolean for nullable
            // ones, or the lookup fails.
            val result = localConstructor!!.newInstance(
                post ?: throw Util.missingProperty("post", "post", reader),
                isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
                isAdultCertificationNeededToAccess ?: throw Util.missingProperty(
                    "isAdultCertificationNeededToAccess",
                    "isAdultCertificationNeededToAccess",
                    reader
                ),
                isSubscribed,
                availableLowerLimitMembership,
                isPurchased,
                hasMediaLink ?: throw Util.missingProperty("hasMediaLink", "hasMediaLink", reader),
                isPinned ?: throw Util.missingProperty("isPinned", "isPinned", reader),
                isReserved ?: throw Util.missingProperty("isReserved", "isReserved", reader),
                watermark,
                hideContent,
                hideReplies,
                mask0,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostDetailItem?) {
        if (value_ == null) {
            // A null value is rejected instead of being written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in the same order as options, and nullable values are handed to their
        // adapters unchanged.
        writer.beginObject()
        writer.name("post")
        postAdapter.toJson(writer, value_.post)
        writer.name("isLiked")
        booleanAdapter.toJson(writer, value_.isLiked)
        writer.name("isAdultCertificationNeededToAccess")
        booleanAdapter.toJson(writer, value_.isAdultCertificationNeededToAccess)
        writer.name("isSubscribed")
        nullableBooleanAdapter.toJson(writer, value_.isSubscribed)
        writer.name("availableLowerLimitMembership")
        nullableMembershipPlanAdapter.toJson(writer, value_.availableLowerLimitMembership)
        writer.name("isPurchased")
        nullableBooleanAdapter.toJson(writer, value_.isPurchased)
        writer.name("hasMediaLink")
        booleanAdapter.toJson(writer, value_.hasMediaLink)
        writer.name("isPinned")
        booleanAdapter.toJson(writer, value_.isPinned)
        writer.name("isReserved")
        booleanAdapter.toJson(writer, value_.isReserved)
        writer.name("watermark")
        nullableWatermarkAdapter.toJson(writer, value_.watermark)
        writer.name("hideContent")
        nullableBooleanAdapter.toJson(writer, value_.hideContent)
        writer.name("hideReplies")
        nullableBooleanAdapter.toJson(writer, value_.hideReplies)
        writer.endObject()
    }
}
