/*
 * Converts PhoneNumbCountryCode to and from a JSON object with the keys countryCode, regionCode
 * and region. fromJson reads the keys in any order into nullable locals and skips unknown keys. It
 * builds the object only after endObject, and fails if any key was absent or held null. toJson
 * always writes all three keys in a fixed order. The Int and String adapters are fetched once from
 * the given Moshi and reused for every call.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumbCountryCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneNumbCountryCode>() {
    /**
     * The position of each name here is the case fromJson matches: 0 is countryCode, 1 is
     * regionCode, 2 is region.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode",
            "regionCode",
            "region")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "countryCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "regionCode")

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PhoneNumbCountryCode").append(')') }

    public override fun fromJson(reader: JsonReader): PhoneNumbCountryCode {
        var countryCode: Int? = null
        var regionCode: String? = null
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, so {"x":1,"region":"a"} skips x and
            // sets region. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> countryCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode",
                        reader)
                1 -> regionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionCode", "regionCode",
                        reader)
                2 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here instead of getting a default, so partial objects
        // are never built.
        return PhoneNumbCountryCode(
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
                regionCode = regionCode ?: throw Util.missingProperty("regionCode", "regionCode", reader),
                region = region ?: throw Util.missingProperty("region", "region", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PhoneNumbCountryCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order is fixed, so output for equal values is byte-identical.
        writer.beginObject()
        writer.name("countryCode")
        intAdapter.toJson(writer, value_.countryCode)
        writer.name("regionCode")
        stringAdapter.toJson(writer, value_.regionCode)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
}
