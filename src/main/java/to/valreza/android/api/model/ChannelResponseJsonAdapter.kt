/*
 * Converts ChannelResponse values to and from JSON objects using Moshi's streaming reader and
 * writer. Reading stores each JSON key in its own local through a delegate adapter for that type.
 * It rejects explicit nulls and absent keys for non-null properties, and records in a bit mask
 * which defaultable properties appeared. When every tracked property was present, the Kotlin
 * constructor is called directly; otherwise a synthetic constructor found by reflection receives
 * the mask so Kotlin can supply defaults. Writing emits every property in a fixed order, and two
 * properties use JSON keys that differ from their names.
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
import java.lang.reflect.Constructor
import org.threeten.bp.Instant
import to.valreza.android.model.LastSeenItem
import to.valreza.android.utils.RawJson

/**
 * All delegate adapters are resolved once, from the given Moshi, while this adapter is being
 * constructed, so a type with no registered adapter makes construction throw instead of failing
 * during a later read or write.
 */
@StabilityInferred(parameters = 0)
class ChannelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelResponse>() {

    /**
     * selectName returns the position of the matched key in this list, and the branches in
     * fromJson are keyed on those positions, so adding or reordering a name means renumbering the
     * branches; an unlisted name yields -1. The key "lastItem" feeds the lastItemJson property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cid",
        "type",
        "myUid",
        "otherUid",
        "uids",
        "createdOn",
        "hasUnreadItem",
        "lastItem",
        "lastItemCreatedOn",
        "lastItemFromUid",
        "lastSeenItem",
        "lastSeenItemCreatedOn",
        "isBookmarked",
        "isHidden",
        "isMuted",
        "isOfficial",
        "isOpen",
        "isPrimary",
        "modifiedOn",
        "realModifiedOn",
        "isChatBot",
        "chatBotSetting",
        "misaToUid",
        "hasPurchaseConfirmationShippedAndNotConfirmed",
    )

    /**
     * Shared by cid, type and myUid; the last argument only labels the field in Moshi's error
     * messages, so one adapter serves every non-null String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cid",
    )

    /**
     * Used for otherUid, lastItemFromUid and misaToUid, where the caller accepts a JSON null
     * instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "otherUid",
    )

    /**
     * Built from a parameterized List<String> type so that Moshi knows the element type at
     * runtime; used only for uids.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "uids",
    )

    /**
     * Shared by createdOn, modifiedOn and realModifiedOn; Moshi has no built-in Instant support,
     * so the given Moshi must have one registered.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "createdOn",
    )

    /**
     * Resolved from the primitive boolean class, matching the primitive Boolean slots in the
     * reflective constructor lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "hasUnreadItem",
    )

    private val nullableRawJsonAdapter: JsonAdapter<RawJson?> = moshi.adapter(
        RawJson::class.java,
        emptySet(),
        "lastItemJson",
    )

    /**
     * Shared by lastItemCreatedOn and lastSeenItemCreatedOn, both of which may be null.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "lastItemCreatedOn",
    )

    private val nullableLastSeenItemAdapter: JsonAdapter<LastSeenItem?> = moshi.adapter(
        LastSeenItem::class.java,
        emptySet(),
        "lastSeenItem",
    )

    /**
     * Resolved from the boxed Boolean class, unlike booleanAdapter, so null can be read and
     * written; used for isChatBot and the purchase-confirmation flag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isChatBot",
    )

    private val nullableChatBotSettingResponseAdapter:
            JsonAdapter<ChatBotSettingResponse?> = moshi.adapter(
        ChatBotSettingResponse::class.java,
        emptySet(),
        "chatBotSetting",
    )

    @Volatile
    private var constructorRef: Constructor<ChannelResponse>? = null

    /**
     * Expects the reader to be at the start of an object and leaves it just past that object's
     * end. The result is built only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): ChannelResponse {
        // Every local starts as null, so after the loop null means "absent" for required
        // properties. Nullable properties cannot tell absent from explicit null this way, which is
        // why the mask records presence for them.
        var cid: String? = null
        var type: String? = null
        var myUid: String? = null
        var otherUid: String? = null
        var uids: List<String>? = null
        var createdOn: Instant? = null
        var hasUnreadItem: Boolean? = null
        var lastItem: RawJson? = null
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
        var chatBotSetting: ChatBotSettingResponse? = null
        var misaToUid: String? = null
        var hasPurchaseConfirmationShippedAndNotConfirmed: Boolean? = null

        // Starts with all 32 bits set, and reading a defaultable key clears the bit at its
        // constructor parameter index; for example, otherUid is parameter 3, and 0xfffffff7 clears
        // 1 shl 3. The synthetic constructor uses the default value for each parameter whose bit
        // is still set.
        var mask: Int = -1

        // beginObject throws if the next token is not an object start, so a top-level JSON null
        // fails here unless this adapter is wrapped with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is simply read again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    cid = stringAdapter.fromJson(reader)
                    // unexpectedNull handles a key that is present with a JSON null value; an
                    // absent key is reported later by missingProperty.
                    if (cid == null) {
                        throw unexpectedNull("cid", "cid", reader)
                    }

                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }

                }

                2 -> {
                    myUid = stringAdapter.fromJson(reader)
                    if (myUid == null) {
                        throw unexpectedNull("myUid", "myUid", reader)
                    }

                }

                3 -> {
                    otherUid = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through instead of being replaced by the default.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    uids = listOfStringAdapter.fromJson(reader)
                    if (uids == null) {
                        throw unexpectedNull("uids", "uids", reader)
                    }

                }

                5 -> {
                    createdOn = instantAdapter.fromJson(reader)
                    if (createdOn == null) {
                        throw unexpectedNull("createdOn", "createdOn", reader)
                    }

                }

                6 -> {
                    hasUnreadItem = booleanAdapter.fromJson(reader)
                    if (hasUnreadItem == null) {
                        throw unexpectedNull("hasUnreadItem", "hasUnreadItem", reader)
                    }

                }

                7 -> {
                    lastItem = nullableRawJsonAdapter.fromJson(reader)
                    // Bit 7 matches constructor parameter 7, lastItemJson, even though the JSON
                    // key is "lastItem".
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    lastItemCreatedOn = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    lastItemFromUid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    lastSeenItem = nullableLastSeenItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    lastSeenItemCreatedOn = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    isBookmarked = booleanAdapter.fromJson(reader)
                    if (isBookmarked == null) {
                        throw unexpectedNull("isBookmarked", "isBookmarked", reader)
                    }

                }

                13 -> {
                    isHidden = booleanAdapter.fromJson(reader)
                    if (isHidden == null) {
                        throw unexpectedNull("isHidden", "isHidden", reader)
                    }

                }

                14 -> {
                    isMuted = booleanAdapter.fromJson(reader)
                    if (isMuted == null) {
                        throw unexpectedNull("isMuted", "isMuted", reader)
                    }

                }

                15 -> {
                    isOfficial = booleanAdapter.fromJson(reader)
                    if (isOfficial == null) {
                        throw unexpectedNull("isOfficial", "isOfficial", reader)
                    }

                }

                16 -> {
                    isOpen = booleanAdapter.fromJson(reader)
                    if (isOpen == null) {
                        throw unexpectedNull("isOpen", "isOpen", reader)
                    }

                }

                17 -> {
                    isPrimary = booleanAdapter.fromJson(reader)
                    if (isPrimary == null) {
                        throw unexpectedNull("isPrimary", "isPrimary", reader)
                    }

                }

                18 -> {
                    modifiedOn = instantAdapter.fromJson(reader)
                    if (modifiedOn == null) {
                        throw unexpectedNull("modifiedOn", "modifiedOn", reader)
                    }

                }

                19 -> {
                    realModifiedOn = instantAdapter.fromJson(reader)
                    if (realModifiedOn == null) {
                        throw unexpectedNull("realModifiedOn", "realModifiedOn", reader)
                    }

                }

                20 -> {
                    isChatBot = nullableBooleanAdapter.fromJson(reader)
                    // 0xffefffff clears 1 shl 20 for isChatBot, and the next branch clears 1 shl
                    // 21 for chatBotSetting, matching their constructor positions.
                    mask = mask and 0xffefffff.toInt()
                }

                21 -> {
                    chatBotSetting = nullableChatBotSettingResponseAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }

                22 -> misaToUid = nullableStringAdapter.fromJson(reader)
                23 -> {
                    hasPurchaseConfirmationShippedAndNotConfirmed =
                        nullableBooleanAdapter.fromJson(reader)
                    // Bit 23 is the hasPendingPurchaseConfirm parameter, which is read from the
                    // longer JSON key.
                    mask = mask and 0xff7fffff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched name and skipValue consumes its whole value,
                    // including nested objects or arrays, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Runs only after every key, including unknown and repeated ones, has been consumed, so
        // missing-property errors are raised only for a fully read object.
        reader.endObject()
        // 0xff4ff077 is -1 with bits 3, 7 to 11, 20, 21 and 23 cleared, which is the value reached
        // when otherUid, lastItem, lastItemCreatedOn, lastItemFromUid, lastSeenItem,
        // lastSeenItemCreatedOn, isChatBot, chatBotSetting and the purchase flag were all present.
        // If only otherUid is absent, the mask ends as 0xff4ff07f and the else branch runs.
        if (mask == 0xff4ff077.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChannelResponse(
                cid = cid ?: throw missingProperty("cid", "cid", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                myUid = myUid ?: throw missingProperty("myUid", "myUid", reader),
                otherUid = otherUid,
                uids = uids ?: throw missingProperty("uids", "uids", reader),
                createdOn = createdOn ?: throw missingProperty("createdOn", "createdOn", reader),
                hasUnreadItem = hasUnreadItem ?: throw missingProperty(
                    "hasUnreadItem",
                    "hasUnreadItem",
                    reader,
                ),
                lastItemJson = lastItem,
                lastItemCreatedOn = lastItemCreatedOn,
                lastItemFromUid = lastItemFromUid,
                lastSeenItem = lastSeenItem,
                lastSeenItemCreatedOn = lastSeenItemCreatedOn,
                isBookmarked = isBookmarked ?: throw missingProperty(
                    "isBookmarked",
                    "isBookmarked",
                    reader,
                ),
                isHidden = isHidden ?: throw missingProperty("isHidden", "isHidden", reader),
                isMuted = isMuted ?: throw missingProperty("isMuted", "isMuted", reader),
                isOfficial = isOfficial ?: throw missingProperty("isOfficial", "isOfficial", reader),
                isOpen = isOpen ?: throw missingProperty("isOpen", "isOpen", reader),
                isPrimary = isPrimary ?: throw missingProperty("isPrimary", "isPrimary", reader),
                modifiedOn = modifiedOn ?: throw missingProperty("modifiedOn", "modifiedOn", reader),
                realModifiedOn = realModifiedOn
                    ?: throw missingProperty("realModifiedOn", "realModifiedOn", reader),
                isChatBot = isChatBot,
                chatBotSetting = chatBotSetting,
                misaToUid = misaToUid,
                hasPendingPurchaseConfirm = hasPurchaseConfirmationShippedAndNotConfirmed,
            )
        } else {
            // Some defaults are missing; go through the synthetic defaults constructor with the mask
            val localConstructor: Constructor<ChannelResponse> = this.constructorRef
                ?: ChannelResponse::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Instant::class.java,
                        Boolean::class.javaPrimitiveType,
                        RawJson::class.java,
                        Instant::class.java,
                        String::class.java,
                        LastSeenItem::class.java,
                        Instant::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Instant::class.java,
                        Instant::class.java,
                        Boolean::class.javaObjectType,
                        ChatBotSettingResponse::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ),
                ).also { this.constructorRef = it }
            // The arguments must follow the parameter types listed in the lookup above: the 24
            // values, then the Int mask, then null for the DefaultConstructorMarker slot. Required
            // values still go through missingProperty here, so this path only ever defaults the
            // tracked optional parameters.
            return localConstructor.newInstance(
                cid ?: throw missingProperty("cid", "cid", reader),
                type ?: throw missingProperty("type", "type", reader),
                myUid ?: throw missingProperty("myUid", "myUid", reader),
                otherUid,
                uids ?: throw missingProperty("uids", "uids", reader),
                createdOn ?: throw missingProperty("createdOn", "createdOn", reader),
                hasUnreadItem ?: throw missingProperty("hasUnreadItem", "hasUnreadItem", reader),
                lastItem,
                lastItemCreatedOn,
                lastItemFromUid,
                lastSeenItem,
                lastSeenItemCreatedOn,
                isBookmarked ?: throw missingProperty("isBookmarked", "isBookmarked", reader),
                isHidden ?: throw missingProperty("isHidden", "isHidden", reader),
                isMuted ?: throw missingProperty("isMuted", "isMuted", reader),
                isOfficial ?: throw missingProperty("isOfficial", "isOfficial", reader),
                isOpen ?: throw missingProperty("isOpen", "isOpen", reader),
                isPrimary ?: throw missingProperty("isPrimary", "isPrimary", reader),
                modifiedOn ?: throw missingProperty("modifiedOn", "modifiedOn", reader),
                realModifiedOn ?: throw missingProperty("realModifiedOn", "realModifiedOn", reader),
                isChatBot,
                chatBotSetting,
                misaToUid,
                hasPurchaseConfirmationShippedAndNotConfirmed,
                mask,
                null,
            )
        }
    }

    /**
     * Writes every property under its JSON key in a fixed order, passing nullable values to the
     * nullable delegate adapters so that null values reach the writer instead of throwing.
     */
    override fun toJson(writer: JsonWriter, value_: ChannelResponse?) {
        // The parameter is nullable because JsonAdapter's signature requires it, but a null value
        // is refused rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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

        // Written under "lastItem", the same key fromJson reads, so the output reads back into
        // lastItemJson.
        writer.name("lastItem")
        nullableRawJsonAdapter.toJson(writer, value_.lastItemJson)

        writer.name("lastItemCreatedOn")
        nullableInstantAdapter.toJson(writer, value_.lastItemCreatedOn)

        writer.name("lastItemFromUid")
        nullableStringAdapter.toJson(writer, value_.lastItemFromUid)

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
        nullableBooleanAdapter.toJson(writer, value_.isChatBot)

        writer.name("chatBotSetting")
        nullableChatBotSettingResponseAdapter.toJson(writer, value_.chatBotSetting)

        writer.name("misaToUid")
        nullableStringAdapter.toJson(writer, value_.misaToUid)

        // hasPendingPurchaseConfirm is written under the same long key that fromJson reads, which
        // keeps reading and writing symmetric.
        writer.name("hasPurchaseConfirmationShippedAndNotConfirmed")
        nullableBooleanAdapter.toJson(writer, value_.hasPendingPurchaseConfirm)

        writer.endObject()
    }

    /**
     * The capacity of 37 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 15
     * for "ChannelResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChannelResponse").append(')')
    }
}
