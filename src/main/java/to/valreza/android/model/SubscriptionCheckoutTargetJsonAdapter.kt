/*
 * Converts SubscriptionCheckoutTarget to and from a JSON object whose keys differ from its
 * property names: "celebUid" carries targetUid and "membershipId" carries membershipPlanId.
 * fromJson collects both values while walking the object, then picks one of two constructor calls
 * depending on whether "membershipId" appeared. toJson writes the same two keys back.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionCheckoutTargetJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<SubscriptionCheckoutTarget>() {

	/**
	 * selectName returns a key's index in this list, so this order must match the when branches in
	 * fromJson.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("celebUid", "membershipId")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "targetUid")
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "membershipPlanId")

	override fun toString(): String = buildString(48) {
		append("GeneratedJsonAdapter(").append("SubscriptionCheckoutTarget").append(')')
	}

	override fun fromJson(reader: JsonReader): SubscriptionCheckoutTarget {
		var targetUid: String? = null
		var membershipPlanId: String? = null
		// The second bit is cleared once "membershipId" is read; otherwise the constructor default applies
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for celebUid fails here at once, while an absent celebUid fails only
				// after the object ends.
				0 -> targetUid = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull(
							"targetUid", "celebUid", reader)
				1 -> {
					membershipPlanId = nullableStringAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				-1 -> {
					// Unrecognised keys are consumed together with their values so the loop can go
					// on.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Clearing bit 1 of -1 yields -3. For {"celebUid":"a","membershipId":null} a null plan id
		// is passed explicitly, while {"celebUid":"a"} leaves the mask at -1 and takes the call
		// below.
		if (mask == -3) {
			return SubscriptionCheckoutTarget(
				targetUid = targetUid
						?: throw Util.missingProperty("targetUid", "celebUid", reader),
				membershipPlanId = membershipPlanId,
			)
		}
		return SubscriptionCheckoutTarget(
			targetUid = targetUid
					?: throw Util.missingProperty("targetUid", "celebUid", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value_: SubscriptionCheckoutTarget?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("celebUid")
		stringAdapter.toJson(writer, value_.targetUid)
		writer.name("membershipId")
		nullableStringAdapter.toJson(writer, value_.membershipPlanId)
		writer.endObject()
	}
}
