/*
 * Reads and writes LinkBridgeServiceHostnameResponse as a JSON object with one optional hostname
 * key, skipping unknown keys when reading.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LinkBridgeServiceHostnameResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<LinkBridgeServiceHostnameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hostname")

  private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter(String::class.java, emptySet(), "hostname")

  @Volatile
  private var constructorRef: Constructor<LinkBridgeServiceHostnameResponse>? = null

  public override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(")
    append("LinkBridgeServiceHostnameResponse")
    append(')')
  }

  public override
      fun fromJson(reader: JsonReader): LinkBridgeServiceHostnameResponse {
    var hostname: String? = null
    // Bit 0 is cleared once hostname is read, even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hostname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, meaning hostname appeared, so the primary constructor
    // takes it directly. An object without the key leaves mask0 at -1 and goes to the else branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      LinkBridgeServiceHostnameResponse(
          hostname = hostname,
      )
    } else {
      // Reflective constructor that takes hostname, the mask and a marker; with bit 0 set, Kotlin
      // substitutes the declared default null for hostname. It is looked up once and cached in
      // constructorRef.
      val localConstructor: Constructor<LinkBridgeServiceHostnameResponse> = this.constructorRef ?: 
          LinkBridgeServiceHostnameResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          hostname,
          mask0,
          null
      )
    }
  }

  public override
      fun toJson(writer: JsonWriter, value_: LinkBridgeServiceHostnameResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hostname")
    nullableStringAdapter.toJson(writer, value_.hostname)
    writer.endObject()
  }
}
