/*
 * Converts EventItemResponse to and from JSON, handing the nested landingPath and images objects
 * to adapters obtained from the same Moshi instance. fromJson walks the object's keys, sends each
 * one by its index in options to the matching adapter, and keeps the results in nullable locals.
 * After endObject it throws for any property still unset. toJson writes the five keys in a fixed
 * order (id, title, interval, landingPath, images), whatever order the input had.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class EventItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventItemResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "intervalUntilNextExposureOnClickClose", "landingPath", "images")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "id")

  /**
   * Looked up by the primitive long type. The null check in branch 2 still guards the result, and
   * a missing key is caught later through the nullable local.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      setOf(), "intervalUntilNextExposureOnClickClose")

  private val eventItemLandingPathAdapter: JsonAdapter<EventItemLandingPath> =
      moshi.adapter(EventItemLandingPath::class.java, setOf(), "landingPath")

  private val eventItemImagesAdapter: JsonAdapter<EventItemImages> =
      moshi.adapter(EventItemImages::class.java, setOf(), "images")

  /**
   * Capacity 39 matches the result length: 21 for the prefix, 17 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EventItemResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): EventItemResponse {
    var id: String? = null
    var title: String? = null
    var intervalUntilNextExposureOnClickClose: Long? = null
    var landingPath: EventItemLandingPath? = null
    var images: EventItemImages? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        }
        2 -> {
          intervalUntilNextExposureOnClickClose = longAdapter.fromJson(reader) ?: throw unexpectedNull("intervalUntilNextExposureOnClickClose", "intervalUntilNextExposureOnClickClose", reader)
        }
        3 -> {
          // The delegate parses the whole nested object, which leaves the reader positioned at the
          // next key of this object.
          landingPath = eventItemLandingPathAdapter.fromJson(reader) ?: throw unexpectedNull("landingPath", "landingPath", reader)
        }
        4 -> {
          images = eventItemImagesAdapter.fromJson(reader) ?: throw unexpectedNull("images",
              "images", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor argument order, so when id and title are both absent the error
    // names id.
    return EventItemResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        intervalUntilNextExposureOnClickClose = intervalUntilNextExposureOnClickClose ?: throw missingProperty("intervalUntilNextExposureOnClickClose", "intervalUntilNextExposureOnClickClose", reader),
        landingPath = landingPath ?: throw missingProperty("landingPath", "landingPath", reader),
        images = images ?: throw missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("intervalUntilNextExposureOnClickClose")
    longAdapter.toJson(writer, value_.intervalUntilNextExposureOnClickClose)
    writer.name("landingPath")
    eventItemLandingPathAdapter.toJson(writer, value_.landingPath)
    writer.name("images")
    eventItemImagesAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
