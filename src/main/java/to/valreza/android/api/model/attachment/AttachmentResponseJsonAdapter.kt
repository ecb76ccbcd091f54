/*
 * Converts between a JSON object and an AttachmentResponse with Moshi, handing each field to a
 * typed sub-adapter built once from the Moshi instance. fromJson matches key names against a fixed
 * option list and keeps each value in a local. It also records in a bit mask which of the eight
 * nullable fields appeared. If all of them appeared it calls the constructor directly; otherwise
 * it looks up the defaults constructor by reflection, caches it, and passes the mask so absent
 * fields take their defaults. toJson writes every field in a fixed order.
 */
package to.valreza.android.api.model.attachment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class AttachmentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttachmentResponse>() {
  /**
   * A key's index in this list is the value selectName returns, so the when branches in fromJson
   * must keep this order; the last key, noAudioStream, fills the hasNoAudio property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "status", "source",
      "hls", "hlsPreview", "compressed", "thumbnail", "preview", "duration", "noAudioStream")

  /**
   * One non-null String adapter serves id, type and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by all six media fields, source through preview; a JSON null yields a null field rather
   * than an error.
   */
  private val nullableRemoteMediaResourceResponseAdapter:
      JsonAdapter<RemoteMediaResourceResponse?> = moshi.adapter(RemoteMediaResourceResponse::class.java,
      emptySet(), "source")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNoAudio")

  /**
   * Set on the first fromJson call that needs the defaults constructor, then reused; volatile so
   * other threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<AttachmentResponse>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AttachmentResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AttachmentResponse {
    var id: String? = null
    var type: String? = null
    var status: String? = null
    var source: RemoteMediaResourceResponse? = null
    var hls: RemoteMediaResourceResponse? = null
    var hlsPreview: RemoteMediaResourceResponse? = null
    var compressed: RemoteMediaResourceResponse? = null
    var thumbnail: RemoteMediaResourceResponse? = null
    var preview: RemoteMediaResourceResponse? = null
    var duration: Long? = null
    var hasNoAudio: Boolean? = null
    // Bits start all set, and bit n, for n from 3 to 10, is cleared when option n is read, so a
    // set bit means that key was absent. Bits 0 to 2 always stay set because id, type and status
    // have no defaults.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a JSON null throws unexpectedNull here, while a key absent entirely
        // is caught later as missingProperty. A repeated key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> status = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        3 -> {
          source = nullableRemoteMediaResourceResponseAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null reaches the
          // constructor as null instead of being replaced by the default.
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          hls = nullableRemoteMediaResourceResponseAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          hlsPreview = nullableRemoteMediaResourceResponseAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          compressed = nullableRemoteMediaResourceResponseAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          thumbnail = nullableRemoteMediaResourceResponseAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          preview = nullableRemoteMediaResourceResponseAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          hasNoAudio = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()
        }
      }
    }
    reader.endObject()
    // This constant is -1 with bits 3 to 10 cleared, which is the mask left when all eight
    // optional keys were present. Example: a payload lacking only duration leaves bit 9 set,
    // giving 0xFFFFFA07, so the reflective branch runs and duration gets its default.
    if (mask == 0xFFFFF807.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AttachmentResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          source = source,
          hls = hls,
          hlsPreview = hlsPreview,
          compressed = compressed,
          thumbnail = thumbnail,
          preview = preview,
          duration = duration,
          hasNoAudio = hasNoAudio
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AttachmentResponse> = this.constructorRef ?:
          AttachmentResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, RemoteMediaResourceResponse::class.java, RemoteMediaResourceResponse::class.java, RemoteMediaResourceResponse::class.java, RemoteMediaResourceResponse::class.java, RemoteMediaResourceResponse::class.java, RemoteMediaResourceResponse::class.java, Long::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter; a missing required key still throws before the call.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          source,
          hls,
          hlsPreview,
          compressed,
          thumbnail,
          preview,
          duration,
          hasNoAudio,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AttachmentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list. Null fields are passed to the
    // nullable adapters as null, and whether those keys appear in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("source")
    nullableRemoteMediaResourceResponseAdapter.toJson(writer, value_.source)
    writer.name("hls")
    nullableRemoteMediaResourceResponseAdapter.toJson(writer, value_.hls)
    writer.name("hlsPreview")
    nullableRemoteMediaResourceResponseAdapter.toJson(writer, value_.hlsPreview)
    writer.name("compressed")
    nullableRemoteMediaResourceResponseAdapter.toJson(writer, value_.compressed)
    writer.name("thumbnail")
    nullableRemoteMediaResourceResponseAdapter.toJson(writer, value_.thumbnail)
    writer.name("preview")
    nullableRemoteMediaResourceResponseAdapter.toJson(writer, value_.preview)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    // The property hasNoAudio is written under noAudioStream, the same key that option 10 reads in
    // fromJson.
    writer.name("noAudioStream")
    nullableBooleanAdapter.toJson(writer, value_.hasNoAudio)
    writer.endObject()
  }
}
