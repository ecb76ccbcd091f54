/*
 * Converts between JSON objects and GetLiveStreamInfoByCelebResponse values through Moshi.
 * fromJson reads only the livestream key and skips all others, recording in a bit mask whether
 * that key appeared. If it did, the normal constructor runs. Otherwise the cached synthetic
 * defaults constructor receives the mask, so livestream takes its declared default.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetLiveStreamInfoByCelebResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLiveStreamInfoByCelebResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("livestream")

  private val nullableActiveLiveStreamItemResponseAdapter:
      JsonAdapter<ActiveLiveStreamItemResponse?> =
      moshi.adapter(ActiveLiveStreamItemResponse::class.java, emptySet(), "livestream")

  @Volatile
  private var constructorRef: Constructor<GetLiveStreamInfoByCelebResponse>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetLiveStreamInfoByCelebResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): GetLiveStreamInfoByCelebResponse {
      var livestream: ActiveLiveStreamItemResponse? = null
      // Bit 0 stands for livestream; it stays set, meaning use the default, unless the key is
      // read, even with a null value.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            livestream = nullableActiveLiveStreamItemResponseAdapter.fromJson(reader)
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
      // Example: {"livestream":null} gives mask0 = -2 and the direct call; {} or only unknown keys
      // leave -1 and go through reflection.
      if (mask0 == 0xfffffffe.toInt()) {
        return GetLiveStreamInfoByCelebResponse(
          livestream = livestream
        )
      }
      val localConstructor: Constructor<GetLiveStreamInfoByCelebResponse> = this.constructorRef ?:
          GetLiveStreamInfoByCelebResponse::class.java.getDeclaredConstructor(ActiveLiveStreamItemResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          livestream,
          mask0,
          null
          )
  }

  public override fun toJson(writer: JsonWriter, value_: GetLiveStreamInfoByCelebResponse?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("livestream")
      // A null livestream is still handed to the child adapter; whether a JSON null is emitted
      // depends on the writer's serializeNulls setting.
      nullableActiveLiveStreamItemResponseAdapter.toJson(writer, value_.livestream)
      writer.endObject()
  }
}
