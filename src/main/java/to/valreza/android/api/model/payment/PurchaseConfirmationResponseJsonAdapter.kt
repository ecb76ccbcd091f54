/*
 * Converts PurchaseConfirmationResponse to and from JSON with Moshi, reading and writing eighteen
 * named properties. fromJson matches each name against options by index and decodes its value with
 * one of five shared per-type adapters. It also records in mask0 which of the seven optional
 * timestamp and text properties were seen. After the object ends, a mask showing all of them
 * present leads to a plain constructor call. Any other mask goes through a reflectively found
 * constructor, cached in constructorRef, that fills the absent ones with their defaults, while
 * toJson writes every property back in one fixed order.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
class PurchaseConfirmationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseConfirmationResponse>() {
    /**
     * Names are matched by position: selectName returns the index in this list, and each when
     * branch in fromJson relies on that index. Reordering or inserting a name without renumbering
     * the branches sends values to the wrong property, and also shifts which mask bit an optional
     * property clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updatedAt",
        "createdAt", "stopRequestedAutoConfirmationAt", "stopRequestedAutoConfirmationReason",
        "stopRequestedAutoConfirmation", "delayRequestedAutoConfirmationAt",
        "delayRequestedAutoConfirmation", "autoWillBeConfirmedAt", "confirmedByAdminEmail",
        "confirmed", "confirmedAt", "shippedAt", "shipped", "celebUid", "uid", "entityId",
        "entityType", "id")

    /**
     * The third argument only names the property in Moshi's error messages. This one adapter
     * decodes both updatedAt and createdAt, and fromJson treats a null it returns as an error.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "updatedAt")

    /**
     * Serves all five optional timestamps; a JSON null read here is kept as a real null rather
     * than replaced by a default.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "stopRequestedAutoConfirmationAt")

    /**
     * Shared by stopRequestedAutoConfirmationReason and confirmedByAdminEmail, the only two text
     * properties allowed to be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "stopRequestedAutoConfirmationReason")

    /**
     * Shared by the four flags, all required: a JSON null fails at once with unexpectedNull, and a
     * missing flag fails when the object is built.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "stopRequestedAutoConfirmation")

    /**
     * Used by the five required identifiers celebUid, uid, entityId, entityType and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "celebUid")

    @Volatile
    private var constructorRef: Constructor<PurchaseConfirmationResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "PurchaseConfirmationResponse" +
            ')'

    /**
     * Reads one JSON object field by field, then builds the response, choosing the constructor by
     * whether any optional property was absent.
     */
    override fun fromJson(reader: JsonReader): PurchaseConfirmationResponse {
        // Starts with every bit set. Reading an optional property clears the bit whose position
        // equals its index in options (2, 3, 5, 7, 8, 10, 11), so a bit still set at the end means
        // that property never appeared.
        var mask0 = -1
        // Every slot starts null so absence can be detected after the loop; required slots are
        // checked only when the object is built.
        var updatedAt: Instant? = null
        var createdAt: Instant? = null
        var stopRequestedAutoConfirmationAt: Instant? = null
        var stopRequestedAutoConfirmationReason: String? = null
        var stopRequestedAutoConfirmation: Boolean? = null
        var delayRequestedAutoConfirmationAt: Instant? = null
        var delayRequestedAutoConfirmation: Boolean? = null
        var autoWillBeConfirmedAt: Instant? = null
        var confirmedByAdminEmail: String? = null
        var confirmed: Boolean? = null
        var confirmedAt: Instant? = null
        var shippedAt: Instant? = null
        var shipped: Boolean? = null
        var celebUid: String? = null
        var uid: String? = null
        var entityId: String? = null
        var entityType: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognised name has both its name and its value skipped, so extra
                    // fields in the payload are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value fails here, while a property that never appears
                    // fails later with missingProperty. Required properties never touch a mask
                    // bit.
                    updatedAt = this.instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updatedAt", reader)
                }
                1 -> {
                    createdAt = this.instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "createdAt", reader)
                }
                2 -> {
                    stopRequestedAutoConfirmationAt =
                            this.nullableInstantAdapter.fromJson(reader)
                    // 0x4 is bit 2, matching this property's index in options. The bit is cleared
                    // even when the JSON value is null, so an explicit null is kept instead of the
                    // constructor's default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    stopRequestedAutoConfirmationReason =
                            this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    stopRequestedAutoConfirmation =
                            this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopRequestedAutoConfirmation",
                                "stopRequestedAutoConfirmation", reader)
                }
                5 -> {
                    delayRequestedAutoConfirmationAt =
                            this.nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    delayRequestedAutoConfirmation =
                            this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delayRequestedAutoConfirmation",
                                "delayRequestedAutoConfirmation", reader)
                }
                7 -> {
                    autoWillBeConfirmedAt =
                            this.nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    confirmedByAdminEmail =
                            this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    confirmed =
                            this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmed",
                                "confirmed", reader)
                }
                10 -> {
                    confirmedAt =
                            this.nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    shippedAt =
                            this.nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    shipped =
                            this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipped",
                                "shipped", reader)
                }
                13 -> {
                    celebUid =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("celebUid",
                                "celebUid", reader)
                }
                14 -> {
                    uid =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                                "uid", reader)
                }
                15 -> {
                    entityId =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
                                "entityId", reader)
                }
                16 -> {
                    entityType =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType",
                                "entityType", reader)
                }
                17 -> {
                    id =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                                "id", reader)
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()
        // 3500 is the sum of the seven optional bits (4+8+32+128+256+1024+2048), so -1 with them
        // all cleared is -3501. Only then was every optional property present, and the ordinary
        // constructor can take all values directly.
        if (mask0 == -3501) {
            return PurchaseConfirmationResponse(
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt",
                    "updatedAt", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt",
                    "createdAt", reader),
                stopRequestedAutoConfirmationAt = stopRequestedAutoConfirmationAt,
                stopRequestedAutoConfirmationReason = stopRequestedAutoConfirmationReason,
                stopRequestedAutoConfirmation = stopRequestedAutoConfirmation ?:
                        throw Util.missingProperty("stopRequestedAutoConfirmation",
                            "stopRequestedAutoConfirmation", reader),
                delayRequestedAutoConfirmationAt = delayRequestedAutoConfirmationAt,
                delayRequestedAutoConfirmation = delayRequestedAutoConfirmation ?:
                        throw Util.missingProperty("delayRequestedAutoConfirmation",
                            "delayRequestedAutoConfirmation", reader),
                autoWillBeConfirmedAt = autoWillBeConfirmedAt,
                confirmedByAdminEmail = confirmedByAdminEmail,
                confirmed = confirmed ?: throw Util.missingProperty("confirmed",
                    "confirmed", reader),
                confirmedAt = confirmedAt,
                shippedAt = shippedAt,
                shipped = shipped ?: throw Util.missingProperty("shipped", "shipped",
                    reader),
                celebUid = celebUid ?: throw Util.missingProperty("celebUid",
                    "celebUid", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                entityId = entityId ?: throw Util.missingProperty("entityId", "entityId",
                    reader),
                entityType = entityType ?: throw Util.missingProperty("entityType",
                    "entityType", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        }
        // Reaching here means at least one optional property was absent. Kotlin's synthetic
        // constructor takes the eighteen values, then the Int mask and a marker parameter. For
        // each set bit it ignores the passed null and uses the declared default. This type list
        // must match the property order and types exactly, or the lookup throws.
        val localConstructor: Constructor<PurchaseConfirmationResponse> =
                this.constructorRef ?: PurchaseConfirmationResponse::class.java.getDeclaredConstructor(Instant::class.java,
                    Instant::class.java, Instant::class.java, String::class.java, Boolean::class
                        .java, Instant::class.java, Boolean::class.java, Instant::class.java,
                    String::class.java, Boolean::class.java, Instant::class.java, Instant::class
                        .java, Boolean::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class
                        .javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
        // For example, if only confirmedAt (bit 0x400) was missing, mask0 is -3501 + 1024 = -2477:
        // confirmedAt gets its default and every other value is used as read. Required properties
        // are still checked here in argument order, so the first missing one in that order is the
        // one reported. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            stopRequestedAutoConfirmationAt,
            stopRequestedAutoConfirmationReason,
            stopRequestedAutoConfirmation ?: throw Util.missingProperty("stopRequestedAutoConfirmation", "stopRequestedAutoConfirmation",
                    reader),
            delayRequestedAutoConfirmationAt,
            delayRequestedAutoConfirmation ?: throw Util.missingProperty("delayRequestedAutoConfirmation", "delayRequestedAutoConfirmation",
                    reader),
            autoWillBeConfirmedAt,
            confirmedByAdminEmail,
            confirmed ?: throw Util.missingProperty("confirmed", "confirmed",
                    reader),
            confirmedAt,
            shippedAt,
            shipped ?: throw Util.missingProperty("shipped", "shipped", reader),
            celebUid ?: throw Util.missingProperty("celebUid", "celebUid", reader),
            uid ?: throw Util.missingProperty("uid", "uid", reader),
            entityId ?: throw Util.missingProperty("entityId", "entityId", reader),
            entityType ?: throw Util.missingProperty("entityType", "entityType",
                    reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            mask0,
            null
        )
    }

    /**
     * Writes all eighteen properties in a fixed order, each through the same adapter its value is
     * read with. A null top-level value is refused with an exception rather than written.
     */
    override fun toJson(writer: JsonWriter, value: PurchaseConfirmationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updatedAt")
        this.instantAdapter.toJson(writer, value.updatedAt)
        writer.name("createdAt")
        this.instantAdapter.toJson(writer, value.createdAt)
        writer.name("stopRequestedAutoConfirmationAt")
        // A null optional value is handed to the writer as a JSON null. Whether the name appears
        // in the output then depends on the writer's own null-serialisation setting.
        this.nullableInstantAdapter.toJson(writer, value.stopRequestedAutoConfirmationAt)
        writer.name("stopRequestedAutoConfirmationReason")
        this.nullableStringAdapter.toJson(writer, value.stopRequestedAutoConfirmationReason)
        writer.name("stopRequestedAutoConfirmation")
        this.booleanAdapter.toJson(writer, value.stopRequestedAutoConfirmation)
        writer.name("delayRequestedAutoConfirmationAt")
        this.nullableInstantAdapter.toJson(writer, value.delayRequestedAutoConfirmationAt)
        writer.name("delayRequestedAutoConfirmation")
        this.booleanAdapter.toJson(writer, value.delayRequestedAutoConfirmation)
        writer.name("autoWillBeConfirmedAt")
        this.nullableInstantAdapter.toJson(writer, value.autoWillBeConfirmedAt)
        writer.name("confirmedByAdminEmail")
        this.nullableStringAdapter.toJson(writer, value.confirmedByAdminEmail)
        writer.name("confirmed")
        this.booleanAdapter.toJson(writer, value.confirmed)
        writer.name("confirmedAt")
        this.nullableInstantAdapter.toJson(writer, value.confirmedAt)
        writer.name("shippedAt")
        this.nullableInstantAdapter.toJson(writer, value.shippedAt)
        writer.name("shipped")
        this.booleanAdapter.toJson(writer, value.shipped)
        writer.name("celebUid")
        this.stringAdapter.toJson(writer, value.celebUid)
        writer.name("uid")
        this.stringAdapter.toJson(writer, value.uid)
        writer.name("entityId")
        this.stringAdapter.toJson(writer, value.entityId)
        writer.name("entityType")
        this.stringAdapter.toJson(writer, value.entityType)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
