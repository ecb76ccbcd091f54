/*
 * Reads and writes ShippingAddressResponse JSON with Moshi, using one nullable and one non-null
 * String adapter shared by all seven properties. fromJson collects values into locals and records
 * in a bit mask which defaulted properties appeared. It then takes one of two paths: the plain
 * constructor when every defaulted property was present, or otherwise a reflected defaults
 * constructor that receives the mask so Kotlin fills in the absent ones. The reflected constructor
 * is looked up once and cached in a volatile field. toJson writes all seven names in a fixed
 * order.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ShippingAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingAddressResponse>() {

    /**
     * Indices in this list are the cases of the when in fromJson; reordering names without
     * renumbering the cases would store values in the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "country",
        "zipCode",
        "address1",
        "address2",
        "phoneNumber",
        "message"
    )

    /**
     * Serves name, country, address2 and message, and accepts JSON null, unlike stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * Serves zipCode, address1 and phoneNumber; a null it returns becomes an unexpectedNull error
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "zipCode"
    )

    /**
     * Set from fromJson without locking; Volatile makes a cached constructor visible to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShippingAddressResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ShippingAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ShippingAddressResponse {
        reader.beginObject()

        var name: String? = null
        var country: String? = null
        var zipCode: String? = null
        var address1: String? = null
        var address2: String? = null
        var phoneNumber: String? = null
        var message: String? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown property: skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    // Each defaulted property clears the bit for its constructor parameter index:
                    // name is index 0 (bit 1), country is index 1 (bit 2).
                    mask = mask and 1.inv()
                }
                1 -> {
                    country = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                // A required field that is present with a JSON null fails immediately; an absent
                // one is caught later by missingProperty.
                2 -> zipCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zipCode", "zipCode", reader
                )
                3 -> address1 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address1", "address1", reader
                )
                4 -> {
                    address2 = this.nullableStringAdapter.fromJson(reader)
                    // address2 is parameter index 4, so it clears 0x10, and message at index 6
                    // clears 0x40; the required properties at indices 2, 3 and 5 never touch the
                    // mask.
                    mask = mask and 0x10.inv()
                }
                5 -> phoneNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phoneNumber", "phoneNumber", reader
                )
                6 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties present: no defaults needed, use the primary constructor
        if (mask == 0xffffffac.toInt()) {
            // Starting from -1 and clearing 0x01, 0x02, 0x10 and 0x40 leaves 0xffffffac; if any
            // optional name was absent its bit stays set and the else path runs instead.
            return ShippingAddressResponse(
                name = name,
                country = country,
                zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
                address1 = address1 ?: throw Util.missingProperty("address1", "address1", reader),
                address2 = address2,
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                message = message
            )
        } else {
            // Otherwise call the synthetic defaults constructor with the mask
            val ctor: Constructor<ShippingAddressResponse> = this.constructorRef ?: ShippingAddressResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Caching the constructor lets later objects that lack an optional field skip the
                // reflective lookup.
                this.constructorRef = it
            }

            // Arguments follow the parameter order of the lookup above: seven values, then the
            // mask, then null for the marker. Absent optionals are passed as null and replaced by
            // their defaults according to the mask, while absent required fields still throw
            // first.
            return ctor.newInstance(
                name,
                country,
                zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
                address1 ?: throw Util.missingProperty("address1", "address1", reader),
                address2,
                phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShippingAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written regardless of value, in the same order as options; null
        // optional values go through nullableStringAdapter.
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value_.country)
        writer.name("zipCode")
        this.stringAdapter.toJson(writer, value_.zipCode)
        writer.name("address1")
        this.stringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        this.nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("phoneNumber")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
