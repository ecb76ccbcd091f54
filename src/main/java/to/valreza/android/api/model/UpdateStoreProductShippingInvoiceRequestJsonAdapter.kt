/*
 * Converts UpdateStoreProductShippingInvoiceRequest to and from a JSON object with the keys from
 * and realProductShippingInvoice. fromJson reads keys in any order and skips unknown ones. It
 * records in mask0 whether from was seen, then calls either the primary constructor or, when from
 * was absent, a reflectively found defaults constructor cached in constructorRef. toJson always
 * writes both keys through per-field adapters built from the given Moshi.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UpdateStoreProductShippingInvoiceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateStoreProductShippingInvoiceRequest>() {
    /**
     * selectName returns 0 for from, 1 for realProductShippingInvoice and -1 for any other key,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "realProductShippingInvoice")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "from",
    )
    private val updateStoreProductShippingInvoiceRequestInvoiceAdapter:
            JsonAdapter<UpdateStoreProductShippingInvoiceRequestInvoice> = moshi.adapter(
        UpdateStoreProductShippingInvoiceRequestInvoice::class.java,
        emptySet(),
        "realProductShippingInvoice",
    )

    /**
     * Volatile so that a constructor found on one thread is seen by others; if two threads race,
     * both may look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateStoreProductShippingInvoiceRequest>? = null

    /**
     * 62 is the exact length: 21 characters for the prefix, 40 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("UpdateStoreProductShippingInvoiceRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateStoreProductShippingInvoiceRequest {
        // All bits start set, and bit 0 is cleared once from is read; a JSON null for from throws
        // before that point.
        var mask0 = -1

        return reader.run {
            beginObject()
            var from: String? = null
            var realProductShippingInvoice: UpdateStoreProductShippingInvoiceRequestInvoice? = null
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> { // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        from = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "from", "from", this
                        )
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> realProductShippingInvoice = updateStoreProductShippingInvoiceRequestInvoiceAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("realProductShippingInvoice",
                                    "realProductShippingInvoice", this)
                }
            }
            endObject()
            // Example: with both keys present, mask0 is 0xfffffffe (-2) and the primary
            // constructor runs; without from, it stays -1 and control falls through to the
            // reflective path.
            if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly.
                return@run UpdateStoreProductShippingInvoiceRequest(
                    from = from as String,
                    realProductShippingInvoice = realProductShippingInvoice ?: throw
                            Util.missingProperty("realProductShippingInvoice",
                            "realProductShippingInvoice", reader),
                )
            }

            // The defaults constructor takes the fields, the mask and a marker. Because bit 0 is
            // still set, it uses the declared default for from, so the null passed for it is
            // ignored. A missing realProductShippingInvoice throws missingProperty on either path.
            @Suppress("UNCHECKED_CAST") val localConstructor:
                    Constructor<UpdateStoreProductShippingInvoiceRequest> =
                constructorRef ?: UpdateStoreProductShippingInvoiceRequest::class.java.getDeclaredConstructor(
                            String::class.java,
                            UpdateStoreProductShippingInvoiceRequestInvoice::class.java,
                            Int::class.javaPrimitiveType, // mask0
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                constructorRef = it }
            localConstructor.newInstance(
                from,
                realProductShippingInvoice ?: throw Util.missingProperty(
                    "realProductShippingInvoice", "realProductShippingInvoice", reader
                ),
                mask0,
                /* DefaultConstructorMarker */null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateStoreProductShippingInvoiceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            writer.name("from")
            stringAdapter.toJson(writer, value.from)
            writer.name("realProductShippingInvoice")
            updateStoreProductShippingInvoiceRequestInvoiceAdapter.toJson(writer,
                    value.realProductShippingInvoice)
            endObject()
        }
    }
}
