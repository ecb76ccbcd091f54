/*
 * Converts SetLiveStreamNoticeRequest to and from JSON with one optional key, notice. fromJson
 * records in a bit mask which defaulted parameters were present. If any were absent, it calls
 * Kotlin's default-arguments constructor through reflection so that the declared default applies.
 * That constructor is looked up once and then cached.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetLiveStreamNoticeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetLiveStreamNoticeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notice")

  @Volatile
  private var constructorRef: Constructor<SetLiveStreamNoticeRequest>? = null

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("SetLiveStreamNoticeRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SetLiveStreamNoticeRequest {
    var notice: String? = null
    // All bits start set, meaning every defaulted parameter is missing; clearing bit 0 marks
    // notice as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted here and still counts as present.
          notice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"notice":"hi"} leaves 0xfffffffe and uses the plain constructor, while {}
    // leaves -1 and takes the reflective path with bit 0 set.
    if (mask0 == 0xfffffffe.toInt()) {
      return SetLiveStreamNoticeRequest(notice)
    } else {
      // Concurrent first calls may each look up the constructor, and whichever stores its result
      // last is kept; both results refer to the same constructor.
      val localConstructor: Constructor<SetLiveStreamNoticeRequest> =
          this.constructorRef ?: SetLiveStreamNoticeRequest::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that the default-arguments constructor
      // signature requires.
      return localConstructor.newInstance(notice, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SetLiveStreamNoticeRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notice")
    nullableStringAdapter.toJson(writer, value_.notice)
    writer.endObject()
  }
}
