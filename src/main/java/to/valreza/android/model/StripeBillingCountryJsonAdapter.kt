/*
 * Converts StripeBillingCountry to and from JSON objects that have two required string fields.
 * fromJson accepts the keys in any order, keeps each value in a local, and builds the object only
 * after the closing brace. A missing or null field therefore fails with an exception that carries
 * the reader's path. toJson writes both fields in a fixed order through the same shared string
 * adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class StripeBillingCountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StripeBillingCountry>() {
    /**
     * The order of these names sets the selectName results: 0 for countryCode, 1 for country, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "country")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StripeBillingCountry").append(')')
    }

    public override fun fromJson(reader: JsonReader): StripeBillingCountry {
        var countryCode: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected here, while an absent key is only caught after
                // endObject.
                0 -> countryCode = stringAdapter.fromJson(
                    reader
                    ) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)

                1 -> country = stringAdapter.fromJson(
                    reader
                    ) ?: throw Util.unexpectedNull("country", "country", reader)
            }
        }
        reader.endObject()
        return StripeBillingCountry(
            countryCode = countryCode ?: throw Util.missingProperty(
                "countryCode", "countryCode", reader),
            country = country ?: throw Util.missingProperty(
                "country", "country", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StripeBillingCountry?) {
        if (value_ == null) {
            // A null value is refused outright, so writing null needs the nullSafe wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
