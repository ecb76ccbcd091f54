/*
 * Converts SubmitUserTypeSwitchRequest to and from a JSON object whose only key, "accSnsList",
 * holds a list of SnsAccountItem. The list itself is handled by a Moshi adapter that is built once
 * in the constructor. Reading accepts the keys in any order, skips unknown keys, and fails if the
 * list is null or absent. Writing always emits the key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubmitUserTypeSwitchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitUserTypeSwitchRequest>() {

	private val options: JsonReader.Options = JsonReader.Options.of("accSnsList")
	/**
	 * The adapter is looked up by the parameterized type List<SnsAccountItem>, so each element is
	 * decoded by whatever adapter Moshi has for SnsAccountItem.
	 */
	private val listOfSnsAccountItemAdapter: JsonAdapter<List<SnsAccountItem>> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, SnsAccountItem::class.java),
			emptySet(),
			"accSnsList"
		)

	override fun fromJson(reader: JsonReader): SubmitUserTypeSwitchRequest {
		var resultAccSnsList: List<SnsAccountItem>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns 0 for "accSnsList" and -1 for any other key. If the key appears
			// twice, the later value overwrites the earlier one.
			when (reader.selectName(options)) {
				0 -> resultAccSnsList = listOfSnsAccountItemAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("accSnsList", "accSnsList", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// An empty list is accepted here; only a null or an absent key fails.
		return SubmitUserTypeSwitchRequest(
			accSnsList = resultAccSnsList ?: throw Util.missingProperty("accSnsList", "accSnsList", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: SubmitUserTypeSwitchRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("accSnsList")
		listOfSnsAccountItemAdapter.toJson(writer, value_.accSnsList)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(${"SubmitUserTypeSwitchRequest"})"
}
