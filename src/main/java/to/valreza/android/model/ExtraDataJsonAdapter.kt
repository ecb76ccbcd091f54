/*
 * Reads and writes ExtraData as JSON for Moshi. fromJson scans the object, keeps the last value
 * given for isWelcomeMsg, and records in a bit mask whether that key appeared. It then builds the
 * result either directly or through the Kotlin defaults constructor, which it looks up once by
 * reflection and caches in constructorRef.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ArrayInDataClass", "DEPRECATION")
internal class ExtraDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isWelcomeMsg")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWelcomeMsg")

  @Volatile
  private var constructorRef: Constructor<ExtraData>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ExtraData").append(')')
  }

  override fun fromJson(reader: JsonReader): ExtraData {
    var isWelcomeMsgg: Boolean? = null
    // Bit 0 set means isWelcomeMsg was not seen and its default should apply, so starting at -1
    // marks every parameter as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isWelcomeMsgg = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 0 marks the key as present, even when its value is JSON null;
          // {"isWelcomeMsg":true} leaves mask0 at -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ExtraData(
          isWelcomeMsg = isWelcomeMsgg
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<ExtraData> = this.constructorRef ?:
          ExtraData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached so that reflection runs only once; two concurrent first calls may both look it
        // up, and either result works.
        this.constructorRef = it
      }
      // With {} the mask stays -1, so the defaults constructor fills isWelcomeMsg with its null
      // default.
      localConstructor.newInstance(
          isWelcomeMsgg,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExtraData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isWelcomeMsg")
    nullableBooleanAdapter.toJson(writer, value_.isWelcomeMsg)
    writer.endObject()
  }
}
