/*
 * Reads and writes UpdateRouletteRewardShippingInvoiceRequest as a JSON object with "from" and a
 * nested "shippingInvoice" object, which goes through the invoice adapter obtained from Moshi.
 * Because from has a default, fromJson records in a bit mask whether it was read. When it was
 * read, fromJson calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection so the declared default applies, and that constructor is looked
 * up once and cached. shippingInvoice has no default and is required on both paths. toJson always
 * writes both keys.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UpdateRouletteRewardShippingInvoiceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateRouletteRewardShippingInvoiceRequest>() {

    /**
     * Indices 0 and 1 returned by selectName correspond to these names in this order and drive the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "from",
        "shippingInvoice"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "from")
    private val updateRouletteRewardShippingInvoiceRequestInvoiceAdapter:
            JsonAdapter<UpdateRouletteRewardShippingInvoiceRequestInvoice> =
            moshi.adapter(to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequestInvoice::class.java,
                emptySet(), "shippingInvoice")

    @Volatile
    private var constructorRef: Constructor<UpdateRouletteRewardShippingInvoiceRequest>? = null

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("UpdateRouletteRewardShippingInvoiceRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateRouletteRewardShippingInvoiceRequest {
        var from: String? = null
        var shippingInvoice: to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequestInvoice? = null
        // Bit 0 stands for from and starts set, since -1 is all ones, meaning "use the default"
        // unless the key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    from = stringAdapter.fromJson(reader) ?: throw unexpectedNull("from", "from", reader)
                    // Clearing bit 0 turns -1 into -2 (0xfffffffe), which is exactly the value the
                    // check after the loop tests for.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> shippingInvoice =
                    updateRouletteRewardShippingInvoiceRequestInvoiceAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "shippingInvoice",
                        "shippingInvoice",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // Every parameter with a default was read, so the primary constructor can be called directly.
            return UpdateRouletteRewardShippingInvoiceRequest(
                from = from as String,
                shippingInvoice = shippingInvoice ?: throw missingProperty("shippingInvoice", "shippingInvoice",
                    reader)
            )
        }
        // Kotlin's defaults constructor takes the declared parameters, then the int mask and a
        // marker. A set bit makes it ignore the passed argument and use the default instead.
        val localConstructor: Constructor<UpdateRouletteRewardShippingInvoiceRequest> =
            this.constructorRef ?:
            UpdateRouletteRewardShippingInvoiceRequest::class.java.getDeclaredConstructor(String::class.java,
                to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequestInvoice::class.java,
                Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
        // When from was absent it is still null here, with mask0 = -1, and the constructor
        // substitutes "mypage". The trailing null fills the marker slot.
        return localConstructor.newInstance(
            from,
            shippingInvoice ?: throw missingProperty("shippingInvoice", "shippingInvoice", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateRouletteRewardShippingInvoiceRequest?) {
        // A null request cannot be written as an object. Callers needing JSON null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("shippingInvoice")
        updateRouletteRewardShippingInvoiceRequestInvoiceAdapter.toJson(writer, value_.shippingInvoice)
        writer.endObject()
    }
}
