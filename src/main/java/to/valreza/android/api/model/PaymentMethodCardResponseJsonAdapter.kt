/*
 * Reads and writes PaymentMethodCardResponse as a JSON object, mapping card_name, exp_year and
 * exp_month onto their Kotlin property names. fromJson gathers values in any order and records in
 * a bitmask which defaulted parameters appeared. It then picks between the plain constructor and a
 * reflective defaults constructor. That constructor is looked up on first need and kept in
 * constructorRef for later parses. toJson writes all five fields back under their JSON names.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PaymentMethodCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodCardResponse>() {

    /**
     * Index order here fixes the when branches in fromJson: 0 brand, 1 card_name, 2 exp_year, 3
     * exp_month, 4 last4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("brand", "card_name", "exp_year", "exp_month", "last4")

    /**
     * Shared by brand and card_name, both of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brand")
    /**
     * Serves both expiry fields, and the ?: guards in fromJson reject a null result from it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "expirationYear")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "last4")

    /**
     * Stored after the first reflective lookup, and volatile so that a value stored by one thread
     * is seen by parses on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMethodCardResponse>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PaymentMethodCardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMethodCardResponse {
        var brand: String? = null
        var cardName: String? = null
        var expirationYear: Int? = null
        var expirationMonth: Int? = null
        var last4: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit 0 tracks brand and bit 1 tracks card_name. The bit is cleared even when the
                // value read is null, because an explicit null still replaces the default.
                0 -> { brand = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { cardName = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> expirationYear =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationYear", "exp_year", reader)
                3 -> expirationMonth =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationMonth", "exp_month", reader)
                4 -> last4 =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Both bits cleared means both defaulted parameters were given, so the plain constructor
        // suffices. For example, JSON with brand but no card_name leaves mask at 0xFFFFFFFE, which
        // sends the parse to the else branch.
        return if (mask == 0xFFFFFFFC.toInt()) {
            PaymentMethodCardResponse(
                brand = brand,
                cardName = cardName,
                expirationYear = expirationYear ?: throw Util.missingProperty("expirationYear", "exp_year", reader),
                expirationMonth = expirationMonth ?: throw Util.missingProperty("expirationMonth", "exp_month", reader),
                last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader)
            )
        } else {
            // Some defaulted parameters are absent: use the synthetic defaults constructor
            val ctor: Constructor<PaymentMethodCardResponse> = constructorRef ?: PaymentMethodCardResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow the parameter types looked up above: the five values, then mask
            // telling the constructor which defaults to apply, then null for the marker. Required
            // fields still fail with missingProperty before construction.
            ctor.newInstance(
                brand,
                cardName,
                expirationYear ?: throw Util.missingProperty("expirationYear", "exp_year", reader),
                expirationMonth ?: throw Util.missingProperty("expirationMonth", "exp_month", reader),
                last4 ?: throw Util.missingProperty("last4", "last4", reader),
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PaymentMethodCardResponse?) {
        // The adapter itself rejects null, so callers that may hold null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is always emitted in this fixed order, and a null brand or cardName is passed
        // to the nullable adapter as is.
        writer.name("brand"); nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("card_name"); nullableStringAdapter.toJson(writer, value_.cardName)
        writer.name("exp_year"); intAdapter.toJson(writer, value_.expirationYear)
        writer.name("exp_month"); intAdapter.toJson(writer, value_.expirationMonth)
        writer.name("last4"); stringAdapter.toJson(writer, value_.last4)
        writer.endObject()
    }
}
