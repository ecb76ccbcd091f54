/*
 * Converts StoreProductLowerLimitMembership to and from a JSON object by handing each field to a
 * per-type adapter obtained from the Moshi instance at construction. fromJson reads keys in any
 * order into nullable locals and records in a bitmask which optional fields appeared. It then
 * builds the object either through the primary constructor or through a default-filling
 * constructor found by reflection and cached for later calls. toJson writes all five fields in a
 * fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreProductLowerLimitMembershipJsonAdapter(moshi: Moshi) : JsonAdapter<StoreProductLowerLimitMembership>() {
	/**
	 * Key order sets the index selectName returns: id is 0, state 1, mainCurrency 2, price 3,
	 * priceInFiat 4, and the when branches below depend on it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"id",
	"state",
	"mainCurrency",
	"price",
	"priceInFiat")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

	private
	val storeProductLowerLimitMembershipStateAdapter: JsonAdapter<to.valreza.android.model.StoreProductLowerLimitMembershipState>
			= moshi.adapter(to.valreza.android.model.StoreProductLowerLimitMembershipState::class.java, emptySet(), "state")

	private
	val nullableStoreProductLowerLimitMembershipCurrencyAdapter:
			JsonAdapter<to.valreza.android.model.StoreProductLowerLimitMembershipCurrency?>
			= moshi.adapter(to.valreza.android.model.StoreProductLowerLimitMembershipCurrency::class.java, emptySet(),
			"mainCurrency")

	private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "price")

	private
	val nullableStoreProductLowerLimitMembershipPriceInFiatAdapter:
			JsonAdapter<to.valreza.android.model.StoreProductLowerLimitMembershipPriceInFiat?>
			= moshi.adapter(to.valreza.android.model.StoreProductLowerLimitMembershipPriceInFiat::class.java, emptySet(),
			"priceInFiat")

	@Volatile
	private var constructorRef: Constructor<to.valreza.android.model.StoreProductLowerLimitMembership>? = null

	override fun toString(): String = buildString(54) {
		append("GeneratedJsonAdapter(").append("StoreProductLowerLimitMembership").append(')')
	}

	override fun fromJson(reader: JsonReader): to.valreza.android.model.StoreProductLowerLimitMembership {
		var id: String? = null
		var state_: to.valreza.android.model.StoreProductLowerLimitMembershipState? = null
		var mainCurrency: to.valreza.android.model.StoreProductLowerLimitMembershipCurrency? = null
		var price: Double? = null
		var priceInFiat: to.valreza.android.model.StoreProductLowerLimitMembershipPriceInFiat? = null
		// Bits of optional properties that were read get cleared.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// A key repeated in the input overwrites the earlier value; a required field given as
			// JSON null throws here, while one left out throws only after the object ends.
			when (reader.selectName(this.options)) {
				0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
						"id", reader)

				1 -> state_ =
						this.storeProductLowerLimitMembershipStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
								"state", "state", reader)

				2 -> {
					mainCurrency =
							this.nullableStoreProductLowerLimitMembershipCurrencyAdapter.fromJson(reader)
					// The bit is cleared even for an explicit JSON null, so null is passed as read
					// rather than defaulted; both give null here.
					mask0 = mask0 and (1 shl 2).inv()
				}

				3 -> price = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
						"price", reader)

				4 -> {
					priceInFiat =
							this.nullableStoreProductLowerLimitMembershipPriceInFiatAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 4).inv()
				}

				-1 -> {
// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All optional properties present: the primary constructor suffices.
		if (mask0 == -21) {
			// -21 is -1 with bits 2 and 4 cleared (-1 - 4 - 16), meaning both mainCurrency and
			// priceInFiat were read.
			return to.valreza.android.model.StoreProductLowerLimitMembership(
					id = id ?: throw Util.missingProperty("id", "id", reader),
					state = state_ ?: throw Util.missingProperty("state", "state", reader),
					mainCurrency = mainCurrency,
					price = price ?: throw Util.missingProperty("price", "price", reader),
					priceInFiat = priceInFiat)
		} else {
			// Use the synthetic constructor that fills in defaults for the missing optional properties.
			val localConstructor: Constructor<to.valreza.android.model.StoreProductLowerLimitMembership> =
					this.constructorRef ?: to.valreza.android.model.StoreProductLowerLimitMembership::class.java
							.getDeclaredConstructor(String::class.java,
							to.valreza.android.model.StoreProductLowerLimitMembershipState::class.java,
							to.valreza.android.model.StoreProductLowerLimitMembershipCurrency::class.java,
							Double::class.javaPrimitiveType,
							to.valreza.android.model.StoreProductLowerLimitMembershipPriceInFiat::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
							.also { this.constructorRef = it }
			// The mask goes in as the extra int argument, where each set bit marks a parameter to
			// default: after reading only mainCurrency the mask is -5, so priceInFiat gets its
			// default null.
			return localConstructor.newInstance(
					id ?: throw Util.missingProperty("id", "id", reader),
					state_ ?: throw Util.missingProperty("state", "state", reader),
					mainCurrency,
					price ?: throw Util.missingProperty("price", "price", reader),
					priceInFiat,
					mask0,
					/* DefaultConstructorMarker */ null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: to.valreza.android.model.StoreProductLowerLimitMembership?) {
		if (value_ == null) {
			// Only non-null values are accepted; wrapping with nullSafe() lets a null value be
			// written as JSON null instead.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		this.stringAdapter.toJson(writer, value_.id)
		writer.name("state")
		this.storeProductLowerLimitMembershipStateAdapter.toJson(writer, value_.state)
		writer.name("mainCurrency")
		// Nullable fields go through their adapters even when null, so the name is always passed
		// to the writer.
		this.nullableStoreProductLowerLimitMembershipCurrencyAdapter.toJson(writer, value_.mainCurrency)
		writer.name("price")
		this.doubleAdapter.toJson(writer, value_.price)
		writer.name("priceInFiat")
		this.nullableStoreProductLowerLimitMembershipPriceInFiatAdapter.toJson(writer, value_.priceInFiat)
		writer.endObject()
	}
}
