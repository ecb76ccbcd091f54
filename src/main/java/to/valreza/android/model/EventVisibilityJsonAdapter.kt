/*
 * Converts between JSON objects and EventVisibility, treating eventId and targetUid as required
 * strings and hideUntil as an optional Instant that defaults to null when its key is absent.
 * fromJson records in a bit mask whether hideUntil was seen. It then either calls the primary
 * constructor directly or goes through the default-arguments constructor, which is found by
 * reflection and cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

internal class EventVisibilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventVisibility>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventId", "targetUid",
      "hideUntil")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "eventId")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "hideUntil")

  @Volatile
  private var constructorRef: Constructor<EventVisibility>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EventVisibility").append(')') }

  override fun fromJson(reader: JsonReader): EventVisibility {
    // Bit 2 cleared means hideUntil was present in the JSON
    var mask0 = -1
    var eventId: String? = null
    var targetUid: String? = null
    var hideUntil: Instant? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("eventId", "eventId", reader)
        1 -> targetUid = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("targetUid", "targetUid", reader)
        2 -> {
          hideUntil = nullableInstantAdapter.fromJson(reader)
          // 0xfffffffb clears only bit 2, the third parameter's position. An explicit JSON null
          // still clears it, so the primary constructor then receives null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"eventId":"a","targetUid":"b"} leaves mask0 at -1, so the else branch runs and
    // hideUntil takes its default. Adding "hideUntil":null makes mask0 -5, and this branch runs
    // instead.
    if (mask0 == 0xfffffffb.toInt()) {
      // Every defaulted parameter was read, so the primary constructor can be used
      return EventVisibility(
          eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
          targetUid = targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader),
          hideUntil = hideUntil
      )
    } else {
      // Use the synthetic constructor so missing parameters take their defaults
      val localConstructor: Constructor<EventVisibility> = this.constructorRef
          ?: EventVisibility::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Instant::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The Int argument is the mask: a set bit tells this constructor to substitute the declared
      // default for that parameter, and only hideUntil has one.
      return localConstructor.newInstance(
          eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
          targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader),
          hideUntil,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventVisibility?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventId")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("targetUid")
    stringAdapter.toJson(writer, value_.targetUid)
    writer.name("hideUntil")
    nullableInstantAdapter.toJson(writer, value_.hideUntil)
    writer.endObject()
  }
}
