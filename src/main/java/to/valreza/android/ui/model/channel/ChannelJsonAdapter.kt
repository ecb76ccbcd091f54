/*
 * Converts a Channel to and from a JSON object with Moshi, one property per JSON key. The property
 * adapters are fetched once from the supplied Moshi when the adapter is built, then reused for
 * every call. fromJson reads keys in any order into local variables and rejects JSON null for
 * required properties. It then builds the Channel through its primary constructor, or, when some
 * defaulted properties are absent, through a constructor found by reflection that takes a bit mask
 * naming the arguments to default; that constructor is cached in a volatile field. toJson writes
 * every property back out under the same names in a fixed order.
 */
package to.valreza.android.ui.model.channel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.model.ChannelLastItem
import to.valreza.android.model.LastSeenItem
import org.threeten.bp.Instant

/**
 * Holds no per-call state except the cached constructor, so one instance can serve many reads and
 * writes. The Moshi passed in is used only to resolve the property adapters during construction.
 */
@StabilityInferred(parameters = 0)
class ChannelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Channel>() {
    /**
     * Key names in the order whose zero-based positions selectName returns. The when branches and
     * mask bits in fromJson depend on this order; for example, pinnedTime is index 22 and clears
     * bit 22. Adding or reordering a name means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "type",
            "myUid", "otherUid", "uids", "createdOn", "hasUnreadItem", "lastItem", "lastSeenItem",
            "lastSeenItemCreatedOn", "isBookmarked", "isHidden", "isMuted", "isOfficial",
            "isOpen", "isPrimary", "modifiedOn", "realModifiedOn", "isChatBot", "isMisaTo",
            "isScreened", "isPinned", "pinnedTime")

    /**
     * Shared by cid, type and myUid. The third argument is only the property name Moshi reports if
     * no adapter can be found. Null results for these keys are rejected in fromJson, not by the
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "cid")

    /**
     * Resolves the same String type as stringAdapter but is kept separate so otherUid may stay
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "otherUid")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "uids")

    /**
     * Used for the required dates createdOn, modifiedOn and realModifiedOn; a JSON null for any of
     * them is rejected in fromJson.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "createdOn")

    /**
     * Boolean::class.java is the primitive boolean class here, used for every required flag
     * including isPinned.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasUnreadItem")

    private val nullableChannelLastItemAdapter: JsonAdapter<ChannelLastItem?> =
            moshi.adapter(ChannelLastItem::class.java, emptySet(), "lastItem")

    private val nullableLastSeenItemAdapter: JsonAdapter<LastSeenItem?> =
            moshi.adapter(LastSeenItem::class.java, emptySet(), "lastSeenItem")

    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
            emptySet(), "lastSeenItemCreatedOn")

    /**
     * javaObjectType asks for the adapter of the boxed java.lang.Boolean, which Moshi makes accept
     * JSON null, so isChatBot can be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isChatBot")

    @Volatile
    private var constructorRef: Constructor<Channel>? = null

    /**
     * Expects the reader at the start of a JSON object and consumes the whole object, closing
     * brace included, before building the result. Values are collected into nullable locals first
     * because keys can arrive in any order, and the Channel is created only once all of them are
     * known.
     */
    override fun fromJson(reader: JsonReader): Channel {
        var cid: String? = null
        var type: String? = null
        var myUid: String? = null
        var otherUid: String? = null
        var uids: List<String>? = null
        var createdOn: Instant? = null
        var hasUnreadItem: Boolean? = null
        var lastItem: ChannelLastItem? = null
        var lastSeenItem: LastSeenItem? = null
        var lastSeenItemCreatedOn: Instant? = null
        var isBookmarked: Boolean? = null
        var isHidden: Boolean? = null
        var isMuted: Boolean? = null
        var isOfficial: Boolean? = null
        var isOpen: Boolean? = null
        var isPrimary: Boolean? = null
        var modifiedOn: Instant? = null
        var realModifiedOn: Instant? = null
        var isChatBot: Boolean? = null
        var isMisaTo: Boolean? = null
        var isScreened: Boolean? = null
        // Starts as false, not null, so its argument slot has a value when the key is absent; in
        // that case mask bit 21 stays set and the constructor's own default is used.
        var isPinned: Boolean? = false
        var pinnedTime: Instant? = null
        // One bit per constructor parameter, all set at first. Reading isChatBot, isPinned or
        // pinnedTime clears bit 18, 21 or 22. A set bit tells the defaulting constructor to use
        // that parameter's default instead of the value passed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for an
            // unknown name. A repeated key is read again, and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the JSON do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here fails at once with unexpectedNull. An absent key is
                    // reported only after the object ends, through missingProperty.
                    cid = stringAdapter.fromJson(reader)
                    if (cid == null) {
                        throw Util.unexpectedNull(
                                "cid", "cid", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                                "type", "type", reader)
                    }
                }
                2 -> {
                    myUid = stringAdapter.fromJson(reader)
                    if (myUid == null) {
                        throw Util.unexpectedNull(
                                "myUid",
                                "myUid",
                                reader
                        )
                    }
                }
                // otherUid, lastItem, lastSeenItem and lastSeenItemCreatedOn accept null and touch
                // no mask bit, so an absent key and a null value both end up as null.
                3 -> otherUid = nullableStringAdapter.fromJson(reader)
                4 -> {
                    uids = listOfStringAdapter.fromJson(reader)
                    if (uids == null) {
                        throw Util.unexpectedNull(
                                "uids", "uids", reader)
                    }
                }
                5 -> {
                    // A JSON null date fails here; how the date text is parsed is up to the
                    // Instant adapter from Moshi.
                    createdOn = instantAdapter.fromJson(reader)
                    if (createdOn == null) {
                        throw Util.unexpectedNull(
                                "createdOn",
                                "createdOn", reader)
                    }
                }
                6 -> {
                    hasUnreadItem = booleanAdapter.fromJson(reader)
                    if (hasUnreadItem == null) {
                        throw Util.unexpectedNull(
                                "hasUnreadItem",
                                "hasUnreadItem",
                                reader
                        )
                    }
                }
                7 -> lastItem = nullableChannelLastItemAdapter.fromJson(reader)
                8 -> lastSeenItem = nullableLastSeenItemAdapter.fromJson(reader)
                9 -> lastSeenItemCreatedOn = nullableInstantAdapter.fromJson(reader)
                10 -> {
                    isBookmarked = booleanAdapter.fromJson(reader)
                    if (isBookmarked == null) {
                        throw Util.unexpectedNull(
                                "isBookmarked",
                                "isBookmarked",
                                reader
                        )
                    }
                }
                11 -> {
                    isHidden = booleanAdapter.fromJson(reader)
                    if (isHidden == null) {
                        throw Util.unexpectedNull(
                                "isHidden", "isHidden", reader)
                    }
                }
                12 -> {
                    isMuted = booleanAdapter.fromJson(reader)
                    if (isMuted == null) {
                        throw Util.unexpectedNull(
                                "isMuted", "isMuted", reader)
                    }
                }
                13 -> {
                    isOfficial = booleanAdapter.fromJson(reader)
                    if (isOfficial == null) {
                        throw Util.unexpectedNull(
                                "isOfficial", "isOfficial", reader)
                    }
                }
                14 -> {
                    isOpen = booleanAdapter.fromJson(reader)
                    if (isOpen == null) {
                        throw Util.unexpectedNull(
                                "isOpen", "isOpen", reader)
                    }
                }
                15 -> {
                    isPrimary = booleanAdapter.fromJson(reader)
                    if (isPrimary == null) {
                        throw Util.unexpectedNull(
                                "isPrimary", "isPrimary", reader)
                    }
                }
                16 -> {
                    modifiedOn = instantAdapter.fromJson(reader)
                    if (modifiedOn == null) {
                        throw Util.unexpectedNull(
                                "modifiedOn",
                                "modifiedOn",
                                reader
                        )
                    }
                }
                17 -> {
                    realModifiedOn = instantAdapter.fromJson(reader)
                    if (realModifiedOn == null) {
                        throw Util.unexpectedNull(
                                "realModifiedOn",
                                "realModifiedOn", reader)
                    }
                }
                18 -> {
                    isChatBot = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 18 even when the value read is null, so an explicit JSON null is
                    // passed through as null instead of being replaced by the default.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    isMisaTo = booleanAdapter.fromJson(reader)
                    if (isMisaTo == null) {
                        throw Util.unexpectedNull(
                                "isMisaTo",
                                "isMisaTo",
                                reader
                        )
                    }
                }
                20 -> {
                    isScreened = booleanAdapter.fromJson(reader)
                    if (isScreened == null) {
                        throw Util.unexpectedNull(
                                "isScreened",
                                "isScreened", reader)
                    }
                }
                21 -> {
                    isPinned = booleanAdapter.fromJson(reader)
                    if (isPinned == null) {
                        throw Util.unexpectedNull(
                                "isPinned",
                                "isPinned", reader)
                    }
                    // Bit 21 is cleared only after the null check, so a value read here always
                    // reaches the constructor as a non-null Boolean.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    pinnedTime = nullableInstantAdapter.fromJson(reader)
                    // pinnedTime may be null; a present key, even with a null value, clears bit 22
                    // and overrides the default.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
            }
        }
        // Absences are known only once the object is closed, so the required-property checks
        // follow this call.
        reader.endObject()
        // All default-valued properties were read: use the primary constructor directly
        if (mask0 == 0xff9bffff.toInt()) {
            // Each required property that never appeared is reported by name through
            // missingProperty. The checks run in declaration order, so the first missing property
            // is the one named.
            if (cid == null) {
                throw Util.missingProperty("cid", "cid", reader)
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            if (myUid == null) {
                throw Util.missingProperty("myUid", "myUid",
                        reader)
            }
            if (uids == null) {
                throw Util.missingProperty("uids", "uids", reader)
            }
            if (createdOn == null) {
                throw Util.missingProperty("createdOn", "createdOn",
                        reader)
            }
            if (hasUnreadItem == null) {
                throw Util.missingProperty("hasUnreadItem",
                        "hasUnreadItem", reader)
            }
            if (isBookmarked == null) {
                throw Util.missingProperty("isBookmarked",
                        "isBookmarked", reader)
            }
            if (isHidden == null) {
                throw Util.missingProperty("isHidden", "isHidden",
                        reader)
            }
            if (isMuted == null) {
                throw Util.missingProperty("isMuted", "isMuted",
                        reader)
            }
            if (isOfficial == null) {
                throw Util.missingProperty("isOfficial", "isOfficial",
                        reader)
            }
            if (isOpen == null) {
                throw Util.missingProperty("isOpen", "isOpen",
                        reader)
            }
            if (isPrimary == null) {
                throw Util.missingProperty("isPrimary", "isPrimary",
                        reader)
            }
            if (modifiedOn == null) {
                throw Util.missingProperty("modifiedOn", "modifiedOn",
                        reader)
            }
            if (realModifiedOn == null) {
                throw Util.missingProperty("realModifiedOn",
                        "realModifiedOn", reader)
            }
            if (isMisaTo == null) {
                throw Util.missingProperty("isMisaTo", "isMisaTo",
                        reader)
            }
            if (isScreened == null) {
                throw Util.missingProperty("isScreened",
                        "isScreened", reader)
            }

            // isPinned is non-null here because bit 21 was cleared, and that happens only after
            // its null check.
            return Channel(cid, type, myUid, otherUid, uids, createdOn, hasUnreadItem, lastItem,
                    lastSeenItem, lastSeenItemCreatedOn, isBookmarked, isHidden, isMuted, isOfficial,
                    isOpen, isPrimary, modifiedOn, realModifiedOn, isChatBot, isMisaTo, isScreened,
                    isPinned as Boolean, pinnedTime)
        } else {
            // Looks up the constructor taking all 23 properties plus an Int mask and a trailing
            // marker parameter. Primitive boolean slots use Boolean.TYPE, while isChatBot uses the
            // boxed class so it can carry null.
            val localConstructor = this.constructorRef ?: Channel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Instant::class.java, java.lang.Boolean.TYPE,
                    ChannelLastItem::class.java, LastSeenItem::class.java, Instant::class.java,
                    java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                    Instant::class.java, Instant::class.java, java.lang.Boolean::class.java,
                    java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                    Instant::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Required values are still null-checked here. Optional and defaulted ones are passed
            // as read, mask0 chooses which defaults apply, and null fills the marker slot. For
            // example, JSON without isPinned passes false with bit 21 set, so the constructor's
            // default for isPinned is used.
            return localConstructor.newInstance(cid ?: throw Util.missingProperty("cid", "cid", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    myUid ?: throw Util.missingProperty("myUid", "myUid", reader),
                    otherUid, uids ?: throw Util.missingProperty("uids", "uids",
                    reader),
                    createdOn ?: throw Util.missingProperty("createdOn",
                            "createdOn", reader),
                    hasUnreadItem ?: throw Util.missingProperty("hasUnreadItem",
                            "hasUnreadItem", reader),
                    lastItem, lastSeenItem, lastSeenItemCreatedOn,
                    isBookmarked ?: throw Util.missingProperty("isBookmarked",
                            "isBookmarked", reader),
                    isHidden ?: throw Util.missingProperty("isHidden", "isHidden",
                            reader),
                    isMuted ?: throw Util.missingProperty("isMuted", "isMuted",
                            reader),
                    isOfficial ?: throw Util.missingProperty("isOfficial",
                            "isOfficial", reader),
                    isOpen ?: throw Util.missingProperty("isOpen", "isOpen",
                            reader),
                    isPrimary ?: throw Util.missingProperty("isPrimary",
                            "isPrimary", reader),
                    modifiedOn ?: throw Util.missingProperty("modifiedOn",
                            "modifiedOn", reader),
                    realModifiedOn ?: throw Util.missingProperty("realModifiedOn",
                            "realModifiedOn", reader),
                    isChatBot,
                    isMisaTo ?: throw Util.missingProperty("isMisaTo", "isMisaTo",
                            reader),
                    isScreened ?: throw Util.missingProperty("isScreened",
                            "isScreened", reader),
                    isPinned, pinnedTime,  mask0, null)
        }
    }

    /**
     * Writes every property in the same order as options, using the adapter that matches each
     * property's nullability. A null Channel itself is refused unless this adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Channel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written before its value, and the adapter then writes the value that
        // belongs to that pending name.
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("myUid")
        stringAdapter.toJson(writer, value_.myUid)
        writer.name("otherUid")
        nullableStringAdapter.toJson(writer, value_.otherUid)
        writer.name("uids")
        listOfStringAdapter.toJson(writer, value_.uids)
        writer.name("createdOn")
        instantAdapter.toJson(writer, value_.createdOn)
        writer.name("hasUnreadItem")
        booleanAdapter.toJson(writer, value_.hasUnreadItem)
        writer.name("lastItem")
        nullableChannelLastItemAdapter.toJson(writer, value_.lastItem)
        writer.name("lastSeenItem")
        nullableLastSeenItemAdapter.toJson(writer, value_.lastSeenItem)
        writer.name("lastSeenItemCreatedOn")
        nullableInstantAdapter.toJson(writer, value_.lastSeenItemCreatedOn)
        writer.name("isBookmarked")
        booleanAdapter.toJson(writer, value_.isBookmarked)
        writer.name("isHidden")
        booleanAdapter.toJson(writer, value_.isHidden)
        writer.name("isMuted")
        booleanAdapter.toJson(writer, value_.isMuted)
        writer.name("isOfficial")
        booleanAdapter.toJson(writer, value_.isOfficial)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("modifiedOn")
        instantAdapter.toJson(writer, value_.modifiedOn)
        writer.name("realModifiedOn")
        instantAdapter.toJson(writer, value_.realModifiedOn)
        writer.name("isChatBot")
        // isChatBot goes through the boxed-Boolean adapter, which also handles a null value.
        nullableBooleanAdapter.toJson(writer, value_.isChatBot)
        writer.name("isMisaTo")
        booleanAdapter.toJson(writer, value_.isMisaTo)
        writer.name("isScreened")
        booleanAdapter.toJson(writer, value_.isScreened)
        writer.name("isPinned")
        booleanAdapter.toJson(writer, value_.isPinned)
        writer.name("pinnedTime")
        nullableInstantAdapter.toJson(writer, value_.pinnedTime)
        writer.endObject()
    }

    /**
     * buildString(29) sizes the buffer for the result GeneratedJsonAdapter(Channel): 21 characters
     * of prefix, 7 for Channel and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Channel").append(')')
        }
    }
}
