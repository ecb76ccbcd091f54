/*
 * Converts DmConditionResponse to and from a JSON object of six named properties, using Moshi
 * adapters for Boolean, Int and nullable Instant values. fromJson gathers each property into a
 * local nullable and requires the four Boolean and Int ones. A bitmask tracks whether the two
 * Instant properties appeared. If either is absent, the object is built through Kotlin's synthetic
 * defaults constructor, looked up once by reflection and cached. toJson always writes all six
 * properties.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

class DmConditionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DmConditionResponse>() {

    /**
     * The order here fixes the when branches 0 to 5 in fromJson, so reordering names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allowDM",
        "hasDmPrice",
        "dmPrice",
        "freeMsgCount",
        "createdOn",
        "modifiedOn",
    )

    /**
     * Shared by allowDM and hasDmPrice; a JSON null for either becomes an unexpectedNull error in
     * fromJson instead of being stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "allowDM",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "dmPrice",
    )

    /**
     * Shared by createdOn and modifiedOn, the only properties allowed to hold null.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "createdOn",
    )

    override fun toString(): String {
        // Capacity 41 is the exact result length: 21 prefix characters, 19 for the class name and
        // one closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("DmConditionResponse").append(')')
        }
    }

    /**
     * Stays null until fromJson first needs the defaults constructor; Volatile makes the stored
     * value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DmConditionResponse>? = null

    override fun fromJson(reader: JsonReader): DmConditionResponse {
        var allowDM: Boolean? = null
        var hasDmPrice: Boolean? = null
        var dmPrice: Int? = null
        var freeMsgCount: Int? = null
        var createdOn: Instant? = null
        var modifiedOn: Instant? = null
        // Starts with every bit set; bits 0x10 and 0x20, for the fifth and sixth parameters, are
        // cleared when createdOn or modifiedOn appears, even with a null value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value; an explicit null throws at once,
                // while a missing key throws only after the loop.
                0 -> allowDM = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("allowDM", "allowDM", reader)

                1 -> hasDmPrice = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasDmPrice", "hasDmPrice", reader)

                2 -> dmPrice = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dmPrice", "dmPrice", reader)

                3 -> freeMsgCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("freeMsgCount", "freeMsgCount", reader)

                4 -> {
                    createdOn = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    modifiedOn = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Both timestamps seen leaves 0xFFFFFFCF, so every argument is known. Example: only
        // createdOn present gives 0xFFFFFFEF, with bit 5 still set, and the else branch lets
        // modifiedOn take the class's declared default.
        if (mask == 0xFFFFFFCF.toInt()) {
            return DmConditionResponse(
                allowDM = allowDM ?: throw Util.missingProperty("allowDM", "allowDM", reader),
                hasDmPrice = hasDmPrice ?: throw Util.missingProperty("hasDmPrice", "hasDmPrice", reader),
                dmPrice = dmPrice ?: throw Util.missingProperty("dmPrice", "dmPrice", reader),
                freeMsgCount = freeMsgCount
                    ?: throw Util.missingProperty("freeMsgCount", "freeMsgCount", reader),
                createdOn = createdOn,
                modifiedOn = modifiedOn,
            )
        } else {
            // Defaults were used, so go through the synthetic defaults constructor.
            val localConstructor: Constructor<DmConditionResponse> = this.constructorRef
                ?: DmConditionResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Instant::class.java,
                    Instant::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply { this@DmConditionResponseJsonAdapter.constructorRef = this }
            // Arguments follow the looked-up parameter list: six values, then mask, whose set bits
            // select defaults, then null for the marker slot.
            return localConstructor.newInstance(
                allowDM ?: throw Util.missingProperty("allowDM", "allowDM", reader),
                hasDmPrice ?: throw Util.missingProperty("hasDmPrice", "hasDmPrice", reader),
                dmPrice ?: throw Util.missingProperty("dmPrice", "dmPrice", reader),
                freeMsgCount ?: throw Util.missingProperty("freeMsgCount", "freeMsgCount", reader),
                createdOn,
                modifiedOn,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DmConditionResponse?) {
        // This adapter rejects null; writing a nullable value needs the nullSafe wrapper the
        // message names.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("allowDM"); booleanAdapter.toJson(writer, value_.allowDM)
        writer.name("hasDmPrice"); booleanAdapter.toJson(writer, value_.hasDmPrice)
        writer.name("dmPrice"); intAdapter.toJson(writer, value_.dmPrice)
        writer.name("freeMsgCount"); intAdapter.toJson(writer, value_.freeMsgCount)
        writer.name("createdOn"); nullableInstantAdapter.toJson(writer, value_.createdOn)
        writer.name("modifiedOn"); nullableInstantAdapter.toJson(writer, value_.modifiedOn)
        writer.endObject()
    }
}
