/*
 * Converts ShippingInfoResponse to and from a JSON object with Moshi, using one adapter per
 * property type, each built once from the Moshi instance passed in. fromJson reads each named
 * value into a local and uses a bit mask to record which of the two nested objects appeared. The
 * mask then decides between the plain constructor and Kotlin's defaults constructor, which is
 * found by reflection and cached. toJson writes all five names in a fixed order.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ShippingInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingInfoResponse>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityType", "entityId",
        "shippingAddress", "shippingInvoice", "shipped")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "entityType")

    private val nullableShippingAddressResponseAdapter:
            JsonAdapter<ShippingAddressResponse?> =
        moshi.adapter(ShippingAddressResponse::class.java, emptySet(), "shippingAddress")

    private val nullableShippingInvoiceResponseAdapter:
            JsonAdapter<ShippingInvoiceResponse?> =
        moshi.adapter(ShippingInvoiceResponse::class.java, emptySet(), "shippingInvoice")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "shipped")

    /**
     * Reflective defaults constructor, looked up on the first read that lacks a nested key and
     * reused after that; volatile so a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ShippingInfoResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ShippingInfoResponse").append(')') }

    override fun fromJson(reader: JsonReader): ShippingInfoResponse {
        reader.beginObject()
        var entityType: String? = null
        var entityId: String? = null
        var shippingAddress: ShippingAddressResponse? = null
        var shippingInvoice: ShippingInvoiceResponse? = null
        var shipped: Boolean? = null
        // All bits start set. Bit 2 (value 4) is cleared when shippingAddress appears and bit 3
        // (value 8) when shippingInvoice appears, even if the value is null. Any of those bits
        // still set tells the defaults constructor to use that parameter's default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entityType = stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here, while a key absent altogether is
                    // caught after the loop by missingProperty.
                    if (entityType == null) throw unexpectedNull("entityType", "entityType", reader)
                }
                1 -> {
                    entityId = stringAdapter.fromJson(reader)
                    if (entityId == null) throw unexpectedNull("entityId", "entityId", reader)
                }
                2 -> {
                    shippingAddress = nullableShippingAddressResponseAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    shippingInvoice = nullableShippingInvoiceResponseAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    shipped = booleanAdapter.fromJson(reader)
                    if (shipped == null) throw unexpectedNull("shipped", "shipped", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4 and 8 cleared is -13, meaning both nested keys were seen. With only
        // shippingAddress present the mask is -5, so the else branch runs and shippingInvoice gets
        // its default.
        if (mask == -13) {
            return ShippingInfoResponse(
                entityType = entityType ?: throw missingProperty("entityType", "entityType", reader),
                entityId = entityId ?: throw missingProperty("entityId", "entityId", reader),
                shippingAddress = shippingAddress,
                shippingInvoice = shippingInvoice,
                shipped = shipped ?: throw missingProperty("shipped", "shipped", reader)
            )
        } else {
            // Parameter types are the five properties followed by the Int mask and the marker
            // object that the defaults constructor takes.
            val localConstructor: Constructor<ShippingInfoResponse> =
                this.constructorRef ?: ShippingInfoResponse::class.java.getDeclaredConstructor(String::class.java,String::class.java,ShippingAddressResponse::class.java,ShippingInvoiceResponse::class.java,Boolean::class.javaPrimitiveType,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            return localConstructor.newInstance(
                entityType ?: throw missingProperty("entityType", "entityType", reader),
                entityId ?: throw missingProperty("entityId", "entityId", reader),
                shippingAddress,
                shippingInvoice,
                shipped ?: throw missingProperty("shipped", "shipped", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShippingInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("entityType")
        stringAdapter.toJson(writer, value_!!.entityType)

        writer.name("entityId")
        stringAdapter.toJson(writer, value_!!.entityId)

        // The nullable adapters write a null address or invoice as an explicit JSON null rather
        // than omitting the key.
        writer.name("shippingAddress")
        nullableShippingAddressResponseAdapter.toJson(writer, value_!!.shippingAddress)

        writer.name("shippingInvoice")
        nullableShippingInvoiceResponseAdapter.toJson(writer, value_!!.shippingInvoice)

        writer.name("shipped")
        booleanAdapter.toJson(writer, value_!!.shipped)

        writer.endObject()
    }
}
