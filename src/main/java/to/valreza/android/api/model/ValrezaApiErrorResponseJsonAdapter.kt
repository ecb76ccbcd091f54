/*
 * Reads and writes ValrezaApiErrorResponse as a JSON object of four optional string fields. fromJson
 * records in mask0 which keys appeared. When all four were present it calls the primary
 * constructor; otherwise it calls a cached reflective constructor that fills in defaults. toJson
 * always writes all four names, passing nulls through the nullable adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ValrezaApiErrorResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ValrezaApiErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "desc", "descDetail",
      "payload")

  private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Filled on the first lookup and reused afterwards; volatile so a value stored by one thread is
   * visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ValrezaApiErrorResponse>? = null

  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(")
    append("ValrezaApiErrorResponse")
    append(')')
  }

  public override fun fromJson(reader: JsonReader): ValrezaApiErrorResponse {
    var name: String? = null
    var desc: String? = null
    var descDetail: String? = null
    var payload: String? = null
    // All bits start set, and each key read clears its own bit, so a bit still set marks a
    // parameter that must take its default. A key present with a JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          desc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          descDetail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          payload = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was seen. Example: with only name
    // and desc present, mask0 is -1 with bits 0 and 1 cleared, giving 0xfffffffc. The else branch
    // then runs with bits 2 and 3 set, so descDetail and payload take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      ValrezaApiErrorResponse(
          name = name,
          desc = desc,
          descDetail = descDetail,
          payload = payload
      )
    } else {
      val localConstructor: Constructor<ValrezaApiErrorResponse> = this.constructorRef ?: 
          ValrezaApiErrorResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          desc,
          descDetail,
          payload,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ValrezaApiErrorResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("descDetail")
    nullableStringAdapter.toJson(writer, value_.descDetail)
    writer.name("payload")
    nullableStringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
