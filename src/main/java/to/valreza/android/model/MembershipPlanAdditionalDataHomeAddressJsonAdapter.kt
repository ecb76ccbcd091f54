/*
 * Converts between JSON objects and MembershipPlanAdditionalDataHomeAddress with Moshi. fromJson
 * reads the four known keys through one shared nullable string adapter and records in a bit mask
 * which keys appeared. If all four appeared, it calls the primary constructor. Otherwise it calls
 * the defaults constructor, so Kotlin default values fill the missing fields. toJson writes all
 * four keys back under their JSON names. The defaults constructor is looked up once and cached in
 * constructorRef.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class MembershipPlanAdditionalDataHomeAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<MembershipPlanAdditionalDataHomeAddress>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so this order
     * must match the when branches and the mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("phoneNumber", "zipCode", "address1", "address2")

    /**
     * One adapter serves all four fields because they all have the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race at worst
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MembershipPlanAdditionalDataHomeAddress>? = null

    override fun toString(): String =
        StringBuilder(61).append("GeneratedJsonAdapter(").append("MembershipPlanAdditionalDataHomeAddress")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): MembershipPlanAdditionalDataHomeAddress {
        var phoneNumber: String? = null
        var zipCode: String? = null
        var address1: String? = null
        var address2: String? = null
        // Starts with every bit set. Bits 0 to 3 are cleared as phoneNumber, zipCode, address1 and
        // address2 are read, and a bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Won't NPE because nullableStringAdapter is lenient.
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and is passed as given rather than defaulted.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // Won't NPE because nullableStringAdapter is lenient.
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // Won't NPE because nullableStringAdapter is lenient.
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // Won't NPE because nullableStringAdapter is lenient.
                    address2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // This value means the low four bits are all cleared, that is, every key was present. For
        // example, JSON with only phoneNumber and zipCode leaves the mask at 0xfffffffc and takes
        // the reflective path.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MembershipPlanAdditionalDataHomeAddress(
                phoneNumber = phoneNumber,
                postcode = zipCode,
                address = address1,
                addressDetailed = address2
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MembershipPlanAdditionalDataHomeAddress> =
                this.constructorRef ?: MembershipPlanAdditionalDataHomeAddress::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot. Fields passed here as
            // null while their bit is set are replaced by their defaults, which are also null.
            return localConstructor.newInstance(phoneNumber, zipCode, address1, address2, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MembershipPlanAdditionalDataHomeAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out under their JSON names rather than the Kotlin property names, so fromJson
        // can read this output back.
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value.addressDetailed)
        writer.endObject()
    }
}
