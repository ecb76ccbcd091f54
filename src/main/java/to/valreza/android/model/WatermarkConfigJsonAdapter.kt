/*
 * Converts WatermarkConfig to and from JSON objects with uid, isWatermarkEnabled and updatedAt,
 * passing each value to an adapter from the shared Moshi instance. Reading records in a bitmask
 * which defaulted fields appeared, so that absent ones take the class defaults. Writing emits all
 * three fields.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

class WatermarkConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WatermarkConfig>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "uid",
          "isWatermarkEnabled",
          "updatedAt",
      )

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          emptySet(),
          "uid",
      )

  /**
   * Uses the boxed Boolean type, so that a JSON null can come back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(
          Boolean::class.javaObjectType,
          emptySet(),
          "isWatermarkEnabled",
      )

  private val instantAdapter: JsonAdapter<Instant> =
      moshi.adapter(
          Instant::class.java,
          emptySet(),
          "updatedAt",
      )

  /**
   * Caches the looked-up constructor; volatile lets other threads see it, and a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WatermarkConfig>? = null

  override fun toString(): String =
      buildString(37) {
        append("GeneratedJsonAdapter(").append("WatermarkConfig").append(')')
      }

  override fun fromJson(reader: JsonReader): WatermarkConfig {
    var uid: String? = null
    var isWatermarkEnabled: Boolean? = null
    var updatedAt: Instant? = null
    // All bits start set, with bit 1 for isWatermarkEnabled and bit 2 for updatedAt, each cleared
    // when read. uid has no default and clears no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null uid fails at once, while an absent uid is reported only after the whole
        // object is read.
        0 ->
            uid =
                stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "uid",
                        "uid",
                        reader,
                    )
        1 -> {
          // An explicit null is kept and still clears bit 1, giving the same null as the default.
          isWatermarkEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          updatedAt =
              instantAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                      "updatedAt",
                      "updatedAt",
                      reader,
                  )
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
    // 0xfffffff9 means both defaulted fields were read. If updatedAt was absent, the mask stays
    // 0xfffffffd and the defaults constructor sets it to Instant.now(). If only the flag was
    // absent, the mask is 0xfffffffb and the flag becomes null.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WatermarkConfig(
          uid =
              uid
                  ?: throw Util.missingProperty(
                      "uid",
                      "uid",
                      reader,
                  ),
          isWatermarkEnabled = isWatermarkEnabled,
          updatedAt = updatedAt as Instant,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WatermarkConfig> =
          this.constructorRef ?:
              WatermarkConfig::class.java.getDeclaredConstructor(
                  String::class.java,
                  Boolean::class.javaObjectType,
                  Instant::class.java,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER,
              ).also { constructorRef = it }
      // uid must be present on this path too, and its check runs before the reflective call.
      return localConstructor.newInstance(
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          isWatermarkEnabled,
          updatedAt,
          mask0,
          null,
      )
    }
  }

  /**
   * A null config is refused, while a null isWatermarkEnabled is handed to its adapter as is.
   */
  override fun toJson(
      writer: JsonWriter,
      value_: WatermarkConfig?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(
        writer,
        value_.uid,
    )
    writer.name("isWatermarkEnabled")
    nullableBooleanAdapter.toJson(
        writer,
        value_.isWatermarkEnabled,
    )
    writer.name("updatedAt")
    instantAdapter.toJson(
        writer,
        value_.updatedAt,
    )
    writer.endObject()
  }
}
