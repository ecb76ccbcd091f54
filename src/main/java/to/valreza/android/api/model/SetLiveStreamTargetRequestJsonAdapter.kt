/*
 * Converts SetLiveStreamTargetRequest to and from JSON objects with Moshi. fromJson gathers each
 * known value into a local and uses a bitmask to record whether lowerLimitMembershipId appeared.
 * If it appeared, the data class constructor is called directly. If not, the Kotlin
 * default-argument constructor is looked up by reflection once, cached, and called with the mask
 * so the declared default applies.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetLiveStreamTargetRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetLiveStreamTargetRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target", "lowerLimitMembershipId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "target")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "lowerLimitMembershipId")

  /**
   * Volatile makes one thread's lookup visible to others; threads racing on the first call each
   * look up an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SetLiveStreamTargetRequest>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SetLiveStreamTargetRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): SetLiveStreamTargetRequest {
    var target: String? = null
    var lowerLimitMembershipId: String? = null
    // A set bit means the matching parameter was absent and takes its default value
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for target fails here, while a missing target key is only caught
        // after the loop.
        0 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
            reader)

        1 -> {
          lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, since lowerLimitMembershipId is parameter 1, so -1 becomes 0xfffffffd,
          // which is -3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // True only when lowerLimitMembershipId was present, even as null; for example {"target":"a"}
    // leaves the mask at -1 and takes the reflective path.
    if (mask0 == 0xfffffffd.toInt()) {
      return SetLiveStreamTargetRequest(
        target = target ?: throw Util.missingProperty("target", "target", reader),
        lowerLimitMembershipId = lowerLimitMembershipId
      )
    } else {
      val localConstructorRef = this.constructorRef
      val localConstructor: Constructor<SetLiveStreamTargetRequest> =  if (localConstructorRef ==
          null) {
        // Parameter list of the synthetic constructor: the declared parameters, then the int mask,
        // then a marker argument that is passed as null.
        SetLiveStreamTargetRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      } else localConstructorRef
      return localConstructor.newInstance(
          target ?: throw Util.missingProperty("target", "target", reader),
          lowerLimitMembershipId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SetLiveStreamTargetRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("lowerLimitMembershipId")
    nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
    writer.endObject()
  }
}
