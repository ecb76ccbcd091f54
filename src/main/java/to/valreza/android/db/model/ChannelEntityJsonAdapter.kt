/*
 * Converts ChannelEntity objects to and from JSON objects with Moshi, passing each property to a
 * per-type adapter that is obtained once from the Moshi instance at construction. fromJson reads
 * keys in any order into local variables and matches names through a fixed option list whose
 * positions select the when-branches. It also records, in a bit mask, which of the six properties
 * that have default values were seen. If all six were seen it calls the ordinary constructor;
 * otherwise it calls ChannelEntity's default-argument constructor by reflection and caches that
 * constructor in a volatile field shared by all calls. toJson writes all 26 properties in a fixed
 * order.
 */
package to.valreza.android.db.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant
import to.valreza.android.model.LastSeenItem
import to.valreza.android.utils.RawJson

@StabilityInferred(parameters = 0)
class ChannelEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelEntity>() {
    /**
     * Caches the reflective constructor after its first lookup. Two threads racing here may both
     * look it up, and each stores an equal constructor, so the later write only replaces like with
     * like.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelEntity>? = null

    /**
     * The position of each name in this list is the number selectName returns, and fromJson's
     * when-branches depend on that order. Reordering, inserting or removing a name without
     * renumbering the branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cid", "type", "myUid", "otherUid","uids", "createdOn", "hasUnreadItem",
            "lastItemJson", "lastItemCreatedOn", "lastItemFromUid", "lastSeenItem", "lastSeenItemCreatedOn", "isBookmarked",
            "isHidden", "isMuted", "isOfficial", "isOpen", "isPrimary", "modifiedOn", "realModifiedOn", "isChatBot",
            "misaToUid", "hasPendingPurchaseConfirm", "isScreened", "isPinned", "pinnedTime",
        )

    /**
     * The third argument is the field name Moshi uses in its error message if no adapter for the
     * type can be found. stringAdapter and nullableStringAdapter come from the same lookup, and
     * only the declared Kotlin nullability differs.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "otherUid")
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "uids",
    )
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "createdOn")
    /**
     * Boolean::class.java is the primitive boolean class, so this adapter serves non-null
     * properties. nullableBooleanAdapter below asks for the boxed type so that JSON null can be
     * held.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasUnreadItem")
    private val rawJsonAdapter: JsonAdapter<RawJson?> = moshi.adapter(RawJson::class.java, emptySet(), "lastItemJson")
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "lastItemCreatedOn")
    private val lastSeenItemAdapter: JsonAdapter<LastSeenItem?> = moshi.adapter(LastSeenItem::class.java, emptySet(), "lastSeenItem")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isChatBot")

    override fun toString(): String = "GeneratedJsonAdapter(${"ChannelEntity"})"

    /**
     * Required properties fail in two places: a key whose value reads back as null throws at once
     * through Util.unexpectedNull, while a key that never appears throws only at construction through Util.missingProperty.
     */
    override fun fromJson(reader: JsonReader): ChannelEntity {
        var cid: String? = null
        var type: String? = null
        var myUid: String? = null
        var otherUid: String? = null
        var uids: List<String>? = null
        var createdOn: Instant? = null
        var hasUnreadItem: Boolean? = null
        var lastItemJson: RawJson? = null
        var lastItemCreatedOn: Instant? = null
        var lastItemFromUid: String? = null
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

        var misaToUid: String? = null
        var hasPendingPurchaseConfirm: Boolean? = null
        var isScreened: Boolean? = null
        // Starts as false rather than null so that passing it to the primitive boolean parameter
        // of the reflective constructor can never hit a null during unboxing. When the key is
        // absent, bit 24 stays set, and the constructor replaces this false with its own default.
        var isPinned: Boolean? = false    
        var pinnedTime: Instant? = null
        // Follows Kotlin's default-argument mask convention: bit i set means that parameter i
        // should take its default. It starts with all bits set, and only bits 20..25 (isChatBot
        // through pinnedTime) are ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> myUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myUid", "myUid", reader)
                // otherUid and the other fields read with nullable adapters may be null or absent,
                // and they are passed through unchecked.
                3 -> otherUid = nullableStringAdapter.fromJson(reader)
                4 -> uids = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uids", "uids", reader)
                5 -> createdOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn", "createdOn", reader)
                6 -> hasUnreadItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUnreadItem", "hasUnreadItem", reader)
                7 -> lastItemJson = rawJsonAdapter.fromJson(reader)
                8 -> lastItemCreatedOn = nullableInstantAdapter.fromJson(reader)
                9 -> lastItemFromUid = nullableStringAdapter.fromJson(reader)
                10 -> lastSeenItem = lastSeenItemAdapter.fromJson(reader)
                11 -> lastSeenItemCreatedOn = nullableInstantAdapter.fromJson(reader)
                12 -> isBookmarked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBookmarked", "isBookmarked", reader)
                13 -> isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden", "isHidden", reader)
                14 -> isMuted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMuted", "isMuted", reader)
                15 -> isOfficial = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOfficial", "isOfficial", reader)
                16 -> isOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen", "isOpen", reader)
                17 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
                18 -> modifiedOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifiedOn", "modifiedOn", reader)
                19 -> realModifiedOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realModifiedOn", "realModifiedOn", reader)
                // Each defaulted field clears its own bit even when the value read is null. An
                // explicit JSON null therefore overrides the default, while an absent key keeps
                // it.
                20 -> isChatBot = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0xFFEFFFFF.toInt() }
                21 -> misaToUid = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0xFFDFFFFF.toInt() }
                22 -> hasPendingPurchaseConfirm = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0xFFBFFFFF.toInt() }
                23 -> isScreened = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0xFF7FFFFF.toInt() }
                // Example: if only isChatBot and isPinned appear among the defaulted keys, mask0
                // becomes 0xFEEFFFFF. That value differs from 0xFC0FFFFF, so the reflective path
                // runs and uses defaults for misaToUid, hasPendingPurchaseConfirm, isScreened and
                // pinnedTime.
                24 -> isPinned = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPinned", "isPinned", reader)).also { mask0 = mask0 and 0xFEFFFFFF.toInt() }
                25 -> pinnedTime = nullableInstantAdapter.fromJson(reader).also { mask0 = mask0 and 0xFDFFFFFF.toInt() }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // enclosing adapter.
        reader.endObject()

        // Bits 20..25 cleared means every parameter with a default value was present in the JSON.
        if (mask0 == 0xFC0FFFFF.toInt()) {
            // The direct constructor call avoids reflection entirely. isPinned!! cannot fail here,
            // because bit 24 was cleared only after a non-null value was read.
            return ChannelEntity(
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                myUid = myUid ?: throw Util.missingProperty("myUid", "myUid", reader),
                otherUid = otherUid,
                uids = uids ?: throw Util.missingProperty("uids", "uids", reader),
                createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
                hasUnreadItem = hasUnreadItem ?: throw Util.missingProperty("hasUnreadItem", "hasUnreadItem", reader),
                lastItemJson = lastItemJson,
                lastItemCreatedOn = lastItemCreatedOn,
                lastItemFromUid = lastItemFromUid,
                lastSeenItem = lastSeenItem,
                lastSeenItemCreatedOn = lastSeenItemCreatedOn,
                isBookmarked = isBookmarked ?: throw Util.missingProperty("isBookmarked", "isBookmarked", reader),
                isHidden = isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
                isMuted = isMuted ?: throw Util.missingProperty("isMuted", "isMuted", reader),
                isOfficial = isOfficial ?: throw Util.missingProperty("isOfficial", "isOfficial", reader),
                isOpen = isOpen ?: throw Util.missingProperty("isOpen", "isOpen", reader),
                isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
                modifiedOn = modifiedOn ?: throw Util.missingProperty("modifiedOn", "modifiedOn", reader),
                realModifiedOn = realModifiedOn ?: throw Util.missingProperty("realModifiedOn", "realModifiedOn", reader),
                isChatBot = isChatBot,
                misaToUid = misaToUid,
                hasPendingPurchaseConfirm = hasPendingPurchaseConfirm,
                isScreened = isScreened,
                isPinned = isPinned!!,
                pinnedTime = pinnedTime,
            )
        }

        // The parameter types must match the synthetic default-argument constructor exactly,
        // including primitive boolean for non-null Boolean properties and boxed Boolean for
        // nullable ones, followed by the Int mask and a final Util.DEFAULT_CONSTRUCTOR_MARKER parameter. Any change to
        // ChannelEntity's properties requires changing this list, or the lookup throws
        // NoSuchMethodException.
        val ctor = constructorRef ?: ChannelEntity::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Instant::class.java,
            Boolean::class.javaPrimitiveType, RawJson::class.java, Instant::class.java, String::class.java, LastSeenItem::class.java,
            Instant::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Instant::class.java, Instant::class.java, Boolean::class.javaObjectType, 
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
            Instant::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Arguments are positional and must follow the constructor's order. mask0 tells the
        // constructor which of the trailing values to ignore in favour of defaults, and the final
        // slot receives null.
        return ctor.newInstance(
            cid ?: throw Util.missingProperty("cid", "cid", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            myUid ?: throw Util.missingProperty("myUid", "myUid", reader),
            otherUid,
            uids ?: throw Util.missingProperty("uids", "uids", reader),
            createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
            hasUnreadItem ?: throw Util.missingProperty("hasUnreadItem", "hasUnreadItem", reader),
            lastItemJson,
            lastItemCreatedOn,
            lastItemFromUid,
            lastSeenItem,
            lastSeenItemCreatedOn,
            isBookmarked ?: throw Util.missingProperty("isBookmarked", "isBookmarked", reader),
            isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
            isMuted ?: throw Util.missingProperty("isMuted", "isMuted", reader),
            isOfficial ?: throw Util.missingProperty("isOfficial", "isOfficial", reader),
            isOpen ?: throw Util.missingProperty("isOpen", "isOpen", reader),
            isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
            modifiedOn ?: throw Util.missingProperty("modifiedOn", "modifiedOn", reader),
            realModifiedOn ?: throw Util.missingProperty("realModifiedOn", "realModifiedOn", reader),
            isChatBot,
            misaToUid,
            hasPendingPurchaseConfirm,
            isScreened,
            isPinned,
            pinnedTime,
            mask0,
            null,
        )
    }

    /**
     * Writes every property in declaration order. Null-valued nullable properties go to their
     * adapters, and whether their names appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ChannelEntity?,
    ) {
        // A null entity cannot be written by this adapter itself; a caller that needs null output
        // must wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid"); stringAdapter.toJson(writer, value_.cid)
        writer.name("type"); stringAdapter.toJson(writer, value_.type)
        writer.name("myUid"); stringAdapter.toJson(writer, value_.myUid)
        writer.name("otherUid"); nullableStringAdapter.toJson(writer, value_.otherUid)
        writer.name("uids"); stringListAdapter.toJson(writer, value_.uids)
        writer.name("createdOn"); instantAdapter.toJson(writer, value_.createdOn)
        writer.name("hasUnreadItem"); booleanAdapter.toJson(writer, value_.hasUnreadItem)
        writer.name("lastItemJson"); rawJsonAdapter.toJson(writer, value_.lastItemJson)
        writer.name("lastItemCreatedOn"); nullableInstantAdapter.toJson(writer, value_.lastItemCreatedOn)
        writer.name("lastItemFromUid"); nullableStringAdapter.toJson(writer, value_.lastItemFromUid)
        writer.name("lastSeenItem"); lastSeenItemAdapter.toJson(writer, value_.lastSeenItem)
        writer.name("lastSeenItemCreatedOn"); nullableInstantAdapter.toJson(writer, value_.lastSeenItemCreatedOn)
        writer.name("isBookmarked"); booleanAdapter.toJson(writer, value_.isBookmarked)
        writer.name("isHidden"); booleanAdapter.toJson(writer, value_.isHidden)
        writer.name("isMuted"); booleanAdapter.toJson(writer, value_.isMuted)
        writer.name("isOfficial"); booleanAdapter.toJson(writer, value_.isOfficial)
        writer.name("isOpen"); booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("isPrimary"); booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("modifiedOn"); instantAdapter.toJson(writer, value_.modifiedOn)
        writer.name("realModifiedOn"); instantAdapter.toJson(writer, value_.realModifiedOn)
        writer.name("isChatBot"); nullableBooleanAdapter.toJson(writer, value_.isChatBot)
        writer.name("misaToUid"); nullableStringAdapter.toJson(writer, value_.misaToUid)
        writer.name("hasPendingPurchaseConfirm"); nullableBooleanAdapter.toJson(writer, value_.hasPendingPurchaseConfirm)
        writer.name("isScreened"); nullableBooleanAdapter.toJson(writer, value_.isScreened)
        // isPinned uses the primitive-boolean adapter because the entity's property is non-null,
        // unlike isChatBot, hasPendingPurchaseConfirm and isScreened above it.
        writer.name("isPinned"); booleanAdapter.toJson(writer, value_.isPinned)
        writer.name("pinnedTime"); nullableInstantAdapter.toJson(writer, value_.pinnedTime)
        // Closes the object opened by beginObject, and every call must pair the two so the
        // writer's nesting stays balanced.
        writer.endObject()
    }
}
