/*
 * Converts PostListItem objects to and from JSON objects with Moshi, handing each property to an
 * adapter obtained from the Moshi instance at construction. fromJson accepts fields in any order
 * and matches each name against the options table by position. It records in a bit mask which of
 * the four nullable, defaulted properties were seen, then builds the item either through the
 * primary constructor or through a cached synthetic constructor that fills in defaults. Required
 * properties throw when they are missing or null. toJson writes every property in a fixed order
 * using the same adapters.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PostListItemJsonAdapter(moshi: Moshi) : JsonAdapter<PostListItem>() {
    /**
     * A name's position in this table is the index that selectName returns, so the numbered
     * branches in fromJson depend on this order; adding or moving a name means renumbering those
     * branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "post",
        "isLiked", "isAdultCertificationNeededToAccess", "isSubscribed",
        "availableLowerLimitMembership", "isPurchased", "hasMediaLink",
        "isPinned", "isReserved", "watermark", "index"
    )

    /**
     * Shared by every non-null Boolean property; the name argument only labels the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isLiked"
    )

    /**
     * Uses the boxed Boolean type so that a JSON null can be kept; isSubscribed and isPurchased
     * both use it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isSubscribed"
    )

    private val nullableMembershipPlanAdapter: JsonAdapter<MembershipPlan?> = moshi.adapter(
        MembershipPlan::class.java,
        emptySet(), "availableLowerLimitMembership"
    )

    private val postAdapter: JsonAdapter<Post> = moshi.adapter(
        Post::class.java,
        emptySet(), "post"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "index"
    )

    private val nullableWatermarkAdapter: JsonAdapter<Watermark?> =
        moshi.adapter(Watermark::class.java, emptySet(), "watermark")

    // Cached synthetic constructor used when some defaulted properties are absent
    @Volatile
    private var constructorRef: Constructor<PostListItem>? = null

    override fun toString() = "GeneratedJsonAdapter(" + "PostListItem" + ")"

    override fun fromJson(reader: JsonReader): PostListItem {
        // Starts with all bits set. Bits 3, 4, 5 and 9 match the option indices of the defaulted
        // properties and are cleared when those names are read, so a bit left set tells the
        // synthetic constructor to use that property's declared default.
        var mask0 = -1
        var postValue: Post? = null
        var isLiked: Boolean? = null
        var isAdultCertificationNeededToAccess: Boolean? = null
        var isSubscribed: Boolean? = null
        var availableLowerLimitMembership: MembershipPlan? = null
        var isPurchased: Boolean? = null
        var hasMediaLink: Boolean? = null
        var isPinned: Boolean? = null
        var isReserved: Boolean? = null
        var indexValue: Int? = null
        var watermarkValue: Watermark? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required property that is present as JSON null fails here with unexpectedNull;
                // one that is absent is reported later by missingProperty.
                0 -> postValue = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "post",
                    "post",
                    reader
                )
                1 -> isLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isLiked",
                    "isLiked",
                    reader
                )
                2 -> isAdultCertificationNeededToAccess = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isAdultCertificationNeededToAccess",
                        "isAdultCertificationNeededToAccess", reader
                    )
                3 -> {
                    // A present null still clears the bit, so an explicit null is passed through
                    // instead of the default.
                    isSubscribed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    availableLowerLimitMembership = nullableMembershipPlanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    isPurchased = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                // hasMediaLink, isPinned and isReserved follow the same null-rejecting rule as
                // isLiked.
                6 -> hasMediaLink = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasMediaLink",
                    "hasMediaLink",
                    reader
                )
                7 -> isPinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPinned",
                    "isPinned",
                    reader
                )
                8 -> isReserved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isReserved",
                    "isReserved",
                    reader
                )
                9 -> {
                    // This follows the same presence rule as isSubscribed: reading the name, even
                    // with a null value, clears bit 9.
                    watermarkValue = nullableWatermarkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> indexValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "index",
                    "index",
                    reader
                )
            }
        }
        // The object is closed before any missingProperty check, so those errors are raised with
        // the reader already past this object.
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        if (mask0 == -569) {
            // -569 is -1 with bits 3, 4, 5 and 9 cleared (8 + 16 + 32 + 512 = 568), so this path
            // needs no default filling.
            return PostListItem(
                post = postValue
                    ?: throw Util.missingProperty("post", "post", reader),
                isLiked = isLiked
                    ?: throw Util.missingProperty("isLiked", "isLiked", reader),
                isAdultCertificationNeededToAccess = isAdultCertificationNeededToAccess
                    ?: throw Util.missingProperty(
                        "isAdultCertificationNeededToAccess",
                        "isAdultCertificationNeededToAccess", reader
                    ),
                isSubscribed = isSubscribed,
                availableLowerLimitMembership = availableLowerLimitMembership,
                isPurchased = isPurchased,
                hasMediaLink = hasMediaLink
                    ?: throw Util.missingProperty("hasMediaLink", "hasMediaLink", reader),
                isPinned = isPinned
                    ?: throw Util.missingProperty("isPinned", "isPinned", reader),
                isReserved = isReserved
                    ?: throw Util.missingProperty("isReserved", "isReserved", reader),
                watermark = watermarkValue,
                index = indexValue
                    ?: throw Util.missingProperty("index", "index", reader)
            )
        } else {
            // The reflective lookup runs the first time it is needed and the result is cached. Its
            // parameter list is the eleven properties in declaration order, then the Int mask,
            // then the marker. If two threads race, the lookup simply runs twice with the same
            // result.
            val localConstructor: Constructor<PostListItem> = this.constructorRef
                ?: PostListItem::class.java.getDeclaredConstructor(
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
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: JSON without "watermark" leaves bit 9 set, so mask0 is -569 + 512 = -57.
            // The constructor then applies watermark's default and takes the other values as
            // given. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                postValue
                    ?: throw Util.missingProperty("post", "post", reader),
                isLiked
                    ?: throw Util.missingProperty("isLiked", "isLiked", reader),
                isAdultCertificationNeededToAccess
                    ?: throw Util.missingProperty(
                        "isAdultCertificationNeededToAccess",
                        "isAdultCertificationNeededToAccess", reader
                    ),
                isSubscribed,
                availableLowerLimitMembership,
                isPurchased,
                hasMediaLink
                    ?: throw Util.missingProperty("hasMediaLink", "hasMediaLink", reader),
                isPinned
                    ?: throw Util.missingProperty("isPinned", "isPinned", reader),
                isReserved
                    ?: throw Util.missingProperty("isReserved", "isReserved", reader),
                watermarkValue,
                indexValue
                    ?: throw Util.missingProperty("index", "index", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven names are written in option order, each through the same adapter that
        // fromJson uses for it.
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
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }
}
