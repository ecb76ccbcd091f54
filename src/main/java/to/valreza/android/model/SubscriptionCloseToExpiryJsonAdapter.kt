/*
 * Reads and writes SubscriptionCloseToExpiry as a JSON object whose keys equal the property names.
 * fromJson gathers each field into a nullable local while walking the object and builds the
 * instance only after endObject, so all six keys are required. toJson emits them in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

class SubscriptionCloseToExpiryJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<SubscriptionCloseToExpiry>() {

	/**
	 * selectName returns indices 0 to 5 in this order, which the when branches in fromJson rely
	 * on.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id",
		"targetUid",
		"membershipPlanId",
		"subscriberUid",
		"expiresOn",
		"isHidden",
	)

	/**
	 * One adapter serves all four string fields: id, targetUid, membershipPlanId and
	 * subscriberUid.
	 */
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "id")
	private val instantAdapter: JsonAdapter<Instant> =
		moshi.adapter(Instant::class.java, emptySet(), "expiresOn")
	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isHidden")

	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("SubscriptionCloseToExpiry").append(')')
	}

	override fun fromJson(reader: JsonReader): SubscriptionCloseToExpiry {
		var id: String? = null
		var targetUid: String? = null
		var membershipPlanId: String? = null
		var subscriberUid: String? = null
		var expiresOn: Instant? = null
		var isHidden: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// If a key repeats, the later value overwrites the earlier one, since each branch
			// simply reassigns its local.
			when (reader.selectName(options)) {
				// A key present with a JSON null throws unexpectedNull at once, while a key that
				// never appears is caught by missingProperty below.
				0 -> id = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("id", "id", reader)
				1 -> targetUid = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull(
							"targetUid", "targetUid", reader)
				2 -> membershipPlanId = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull(
							"membershipPlanId", "membershipPlanId", reader)
				3 -> subscriberUid = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull(
							"subscriberUid", "subscriberUid", reader)
				4 -> expiresOn = instantAdapter.fromJson(reader)
						?: throw Util.unexpectedNull(
							"expiresOn", "expiresOn", reader)
				5 -> isHidden = booleanAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("isHidden", "isHidden", reader)
				-1 -> {
					// Unrecognised keys are consumed together with their values so the loop can
					// continue.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The missing checks run in argument order, so when several fields are absent the one
		// reported is the earliest in this list, starting with id.
		return SubscriptionCloseToExpiry(
			id = id
					?: throw Util.missingProperty("id", "id", reader),
			targetUid = targetUid
					?: throw Util.missingProperty("targetUid", "targetUid", reader),
			membershipPlanId = membershipPlanId
					?: throw Util.missingProperty(
						"membershipPlanId", "membershipPlanId", reader),
			subscriberUid = subscriberUid
					?: throw Util.missingProperty(
						"subscriberUid", "subscriberUid", reader),
			expiresOn = expiresOn
					?: throw Util.missingProperty("expiresOn", "expiresOn", reader),
			isHidden = isHidden
					?: throw Util.missingProperty("isHidden", "isHidden", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value_: SubscriptionCloseToExpiry?) {
		// Null input is refused rather than written; callers that need null output must wrap this
		// adapter with nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("targetUid")
		stringAdapter.toJson(writer, value_.targetUid)
		writer.name("membershipPlanId")
		stringAdapter.toJson(writer, value_.membershipPlanId)
		writer.name("subscriberUid")
		stringAdapter.toJson(writer, value_.subscriberUid)
		writer.name("expiresOn")
		instantAdapter.toJson(writer, value_.expiresOn)
		writer.name("isHidden")
		booleanAdapter.toJson(writer, value_.isHidden)
		writer.endObject()
	}
}
