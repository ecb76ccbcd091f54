/*
 * Converts FetchQuareLinMembershipPlanGeneratedResponse to and from JSON with Moshi.
 * fromJson reads the object once, matching each key by its position in options and passing the
 * value to a per-type adapter. toJson writes the same four keys back. Keys use the JSON names, so
 * recommendedPrices and defaultValue are read from and written to recommendedPrice and example.
 * All four fields are required and non-null in both directions.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class FetchQuareLinMembershipPlanGeneratedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchQuareLinMembershipPlanGeneratedResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is the upper limit, 1 the
     * lower limit, 2 recommendedPrice and 3 example.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priceUpperLimit", "priceLowerLimit",
        "recommendedPrice", "example")

    /**
     * Reads both price limits.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
        "priceUpperLimit")

    /**
     * The element type is the boxed Double class, so the list is read as List<Double> of objects.
     */
    private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(),
        "recommendedPrices")

    private val quareLinMembershipPlanDefaultValuePayloadAdapter: JsonAdapter<QuareLinMembershipPlanDefaultValuePayload>
        = moshi.adapter(QuareLinMembershipPlanDefaultValuePayload::class.java, emptySet(), "defaultValue")

    public override fun toString(): String = buildString(72) {
            append("GeneratedJsonAdapter(").append("FetchQuareLinMembershipPlanGeneratedResponse")
        append(')') }

    /**
     * Each local starts as null, so a null after the loop means the key never appeared. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): FetchQuareLinMembershipPlanGeneratedResponse {
        var priceUpperLimit: Double? = null
        var priceLowerLimit: Double? = null
        var recommendedPrices: List<Double>? = null
        var defaultValue: QuareLinMembershipPlanDefaultValuePayload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key fails at once with unexpectedNull, which names
                // both the Kotlin property and the JSON key.
                0 -> priceUpperLimit = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceUpperLimit",
                        "priceUpperLimit", reader)
                1 -> priceLowerLimit = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceLowerLimit",
                        "priceLowerLimit", reader)
                2 -> recommendedPrices = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendedPrices",
                        "recommendedPrice",
                    reader)
                3 -> defaultValue = quareLinMembershipPlanDefaultValuePayloadAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultValue",
                    "example", reader)
                -1 -> {
                    // Unknown keys are ignored. Both the name and its value are skipped so the
                    // reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field whose key never appeared fails with missingProperty. For example, a body without
        // an example key throws even when the other three keys are present.
        return FetchQuareLinMembershipPlanGeneratedResponse(
            priceUpperLimit = priceUpperLimit ?: throw Util.missingProperty("priceUpperLimit", "priceUpperLimit", reader),
            priceLowerLimit = priceLowerLimit ?: throw Util.missingProperty("priceLowerLimit", "priceLowerLimit", reader),
            recommendedPrices = recommendedPrices ?: throw Util.missingProperty("recommendedPrices", "recommendedPrice",
                reader),
            defaultValue = defaultValue ?: throw Util.missingProperty("defaultValue", "example", reader),
        )
    }

    /**
     * Writes the keys in a fixed order (upper limit, lower limit, recommendedPrice, example),
     * using the same JSON names fromJson reads, so the output can be read back by fromJson.
     */
    public override fun toJson(writer: JsonWriter, value_: FetchQuareLinMembershipPlanGeneratedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priceUpperLimit")
        doubleAdapter.toJson(writer, value_.priceUpperLimit)
        writer.name("priceLowerLimit")
        doubleAdapter.toJson(writer, value_.priceLowerLimit)
        writer.name("recommendedPrice")
        listOfDoubleAdapter.toJson(writer, value_.recommendedPrices)
        writer.name("example")
        quareLinMembershipPlanDefaultValuePayloadAdapter.toJson(writer, value_.defaultValue)
        writer.endObject()
    }
}
