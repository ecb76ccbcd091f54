/*
 * Reads and writes StoreProductLowerLimitMembershipPriceInFiat as a JSON object with usd and krw
 * numbers, both required, using one shared Double adapter for both fields.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreProductLowerLimitMembershipPriceInFiatJsonAdapter(moshi: Moshi) :
		JsonAdapter<StoreProductLowerLimitMembershipPriceInFiat>() {
	/**
	 * Index 0 is usd and 1 is krw, matching the when branches below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("usd", "krw")

	private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "usd")

	override fun toString(): String = buildString(65) {
		append("GeneratedJsonAdapter(").append("StoreProductLowerLimitMembershipPriceInFiat").append(')')
	}

	override fun fromJson(reader: JsonReader): to.valreza.android.model.StoreProductLowerLimitMembershipPriceInFiat {
		var usd: Double? = null
		var krw: Double? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Unknown keys are skipped, a repeated key keeps its last value, and an explicit null
			// throws unexpectedNull at once.
			when (reader.selectName(this.options)) {
				0 -> usd = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usd",
						"usd", reader)

				1 -> krw = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("krw",
						"krw", reader)

				-1 -> {
// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// With no optional fields there is no mask: a missing usd or krw throws missingProperty
		// after the whole object has been consumed.
		return to.valreza.android.model.StoreProductLowerLimitMembershipPriceInFiat(usd =
				usd ?: throw Util.missingProperty("usd", "usd", reader),
				krw = krw ?: throw Util.missingProperty("krw", "krw", reader))
	}

	override fun toJson(writer: JsonWriter, value_: to.valreza.android.model.StoreProductLowerLimitMembershipPriceInFiat?)
	{
		// Null input is rejected; wrap with nullSafe() to allow it.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("usd")
		this.doubleAdapter.toJson(writer, value_.usd)
		writer.name("krw")
		this.doubleAdapter.toJson(writer, value_.krw)
		writer.endObject()
	}
}
