/*
 * Reads and writes CurrentEvents as a JSON object with two required list fields, events and
 * notices. Each list goes through its own Moshi adapter, built once when this adapter is
 * constructed. fromJson fills two local nullables while it walks the object and builds the result
 * only after endObject, so both keys must be present and non-null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CurrentEventsJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentEvents>() {

	/**
	 * The index order here fixes what selectName returns: 0 means events and 1 means notices.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("events", "notices")

	private val listOfEventAdapter: JsonAdapter<List<CurrentEvent.Event>> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, CurrentEvent.Event::class.java),
			emptySet(),
			"events",
		)

	private val listOfNoticeAdapter: JsonAdapter<List<CurrentEvent.Notice>> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, CurrentEvent.Notice::class.java),
			emptySet(),
			"notices",
		)

	override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter(").append("CurrentEvents").append(')')
	}

	override fun fromJson(reader: JsonReader): CurrentEvents {
		var events: List<CurrentEvent.Event>? = null
		var notices: List<CurrentEvent.Notice>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns -1 for any key not in options, so {"extra":1} is skipped without
			// error.
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name: skip it together with its value.
					reader.skipName()
					reader.skipValue()
				}
				0 -> events = listOfEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"events", "events", reader,
				)
				1 -> notices = listOfNoticeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"notices", "notices", reader,
				)
			}
		}
		reader.endObject()
		// If a key repeats, the last value wins; a missing key throws missingProperty here rather
		// than inside the loop.
		return CurrentEvents(
			events = events ?: throw Util.missingProperty("events", "events", reader),
			notices = notices ?: throw Util.missingProperty("notices", "notices", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value_: CurrentEvents?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("events")
		listOfEventAdapter.toJson(writer, value_.events)
		writer.name("notices")
		listOfNoticeAdapter.toJson(writer, value_.notices)
		writer.endObject()
	}
}
