/*
 * Reads and writes SetConnectRequest as JSON and tracks in a bit mask which of its two keys were
 * present. When both keys appear, the ordinary constructor is called. Otherwise the adapter looks
 * up, caches and invokes the Kotlin default-argument constructor, passing the mask so that absent
 * properties take their declared defaults. Writing always emits both keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class SetConnectRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetConnectRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("devicePushOn", "includesUserData")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "devicePushOn")

  /**
   * Caches the reflective constructor lookup. Volatile makes a stored value visible to other
   * threads, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SetConnectRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SetConnectRequest").append(')') }

  override fun fromJson(reader: JsonReader): SetConnectRequest {
    var devicePushOn: Boolean? = null
    var includesUserData: Boolean? = null
    // All bits start set. Reading a key clears its bit, even when the value read is null: bit 0
    // for devicePushOn and bit 1 for includesUserData.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          devicePushOn = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          includesUserData = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared. Example: if only devicePushOn is sent, -1 and
    // 0xfffffffe gives 0xfffffffe, which misses this branch, so includesUserData falls back to its
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      return SetConnectRequest(
          devicePushOn = devicePushOn,
          includesUserData = includesUserData
      )
    }
    // The parameter list is the two Boolean properties in declaration order, then the int mask,
    // then Util.DEFAULT_CONSTRUCTOR_MARKER; any mismatch makes
    // getDeclaredConstructor fail.
    val localConstructor: Constructor<SetConnectRequest> = this.constructorRef ?:
        SetConnectRequest::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 tell the constructor which arguments to replace with defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        devicePushOn,
        includesUserData,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetConnectRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devicePushOn")
    nullableBooleanAdapter.toJson(writer, value_.devicePushOn)
    writer.name("includesUserData")
    nullableBooleanAdapter.toJson(writer, value_.includesUserData)
    writer.endObject()
  }
}
