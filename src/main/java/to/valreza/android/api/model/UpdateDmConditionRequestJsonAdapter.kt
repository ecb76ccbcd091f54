/*
 * Reads and writes UpdateDmConditionRequest, whose four fields are all nullable and default to
 * null. fromJson records in a bit mask which keys were present. If all four appeared, it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor through reflection and
 * passes the mask, so absent fields take their declared defaults. toJson always writes all four
 * keys, including ones whose value is null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateDmConditionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateDmConditionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("allowDM", "hasDmPrice", "dmPrice",
      "freeMsgCount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowDm")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dmPrice")

  /**
   * Caches the defaults constructor, which is looked up on the first read that lacks a key.
   * Volatile makes the cached value visible to other threads once it is set. If two threads race,
   * the only effect is that the lookup runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateDmConditionRequest>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateDmConditionRequest").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateDmConditionRequest {
    var allowDm: Boolean? = null
    var hasDmPrice: Boolean? = null
    var dmPrice: Int? = null
    var freeMsgCount: Int? = null
    // Starts with every bit set, and each key read clears its bit: bit 0 is allowDM, bit 1
    // hasDmPrice, bit 2 dmPrice and bit 3 freeMsgCount. A key that is present with a JSON null
    // still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          allowDm = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasDmPrice = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          dmPrice = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          freeMsgCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all four low bits gives 0xfffffff0. For example, input with only allowDM and
    // dmPrice leaves bits 1 and 3 set, so the mask is 0xfffffffa and the reflective path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateDmConditionRequest(
          allowDm = allowDm,
          hasDmPrice = hasDmPrice,
          dmPrice = dmPrice,
          freeMsgCount = freeMsgCount
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<UpdateDmConditionRequest> = this.constructorRef ?:
        UpdateDmConditionRequest::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The arguments must follow the parameter types looked up above: the four values, then the
    // mask as a primitive int, then null for the marker parameter. A set bit tells the constructor
    // to use the default for that field.
    return localConstructor.newInstance(
        allowDm,
        hasDmPrice,
        dmPrice,
        freeMsgCount,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateDmConditionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowDM")
    nullableBooleanAdapter.toJson(writer, value_.allowDm)
    writer.name("hasDmPrice")
    nullableBooleanAdapter.toJson(writer, value_.hasDmPrice)
    writer.name("dmPrice")
    nullableIntAdapter.toJson(writer, value_.dmPrice)
    writer.name("freeMsgCount")
    nullableIntAdapter.toJson(writer, value_.freeMsgCount)
    writer.endObject()
  }

}
