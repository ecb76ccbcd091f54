/*
 * Reads and writes MediaSetData as a JSON object with the keys isMediaSet, mediaSetPrice, sumPrice
 * and targetPlanIds, using Moshi. fromJson matches each key against options and records in a bit
 * mask which of the four keys were present. It then calls the class constructor directly, or, when
 * any key was absent, a reflectively found constructor that takes the mask and fills in the
 * defaults. toJson writes all four fields back in a fixed order. The only state kept between calls
 * is the cached constructor.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSetDataJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSetData>() {
  /**
   * The key order here fixes the indexes that selectName returns, and the when branches in
   * fromJson and the mask bits rely on those indexes, so reordering one without the others mixes
   * up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isMediaSet", "mediaSetPrice",
      "sumPrice", "targetPlanIds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMediaSet")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "mediaSetPrice")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "targetPlanIds")

  /**
   * Holds the defaults constructor after its first reflective lookup, so later partial objects
   * skip getDeclaredConstructor; Volatile makes a value stored by one thread visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<MediaSetData>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MediaSetData").append(')') }

  override fun fromJson(reader: JsonReader): MediaSetData {
    var isMediaSet: Boolean? = false
    var mediaSetPrice: Int? = 0
    var sumPrice: Int? = 0
    var targetPlanIds: List<String>? = null
    // Every bit starts set, and reading a key clears its bit: bit 0 is isMediaSet, bit 1
    // mediaSetPrice, bit 2 sumPrice and bit 3 targetPlanIds.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed and ignored; a key that appears twice keeps its last value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field fails here with unexpectedNull, whereas
          // targetPlanIds below accepts null.
          isMediaSet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMediaSet",
              "isMediaSet", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          mediaSetPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaSetPrice",
              "mediaSetPrice", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sumPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sumPrice", "sumPrice",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          targetPlanIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. For example, with only isMediaSet and
    // sumPrice present the mask is 0xfffffffa, bits 1 and 3 stay set, and the else branch lets
    // mediaSetPrice and targetPlanIds take their declared defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MediaSetData(
        isMediaSet = isMediaSet!!,
        mediaSetPrice = mediaSetPrice!!,
        sumPrice = sumPrice!!,
        targetPlanIds = targetPlanIds
      )
    } else {
      // Some parameters are missing: use the synthetic constructor that fills in the defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          MediaSetData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The mask follows the four values, and the trailing null fills the
      // DEFAULT_CONSTRUCTOR_MARKER parameter that the lookup above asks for.
      localConstructor.newInstance(
          isMediaSet,
          mediaSetPrice,
          sumPrice,
          targetPlanIds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaSetData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isMediaSet")
    booleanAdapter.toJson(writer, value_.isMediaSet)
    writer.name("mediaSetPrice")
    intAdapter.toJson(writer, value_.mediaSetPrice)
    writer.name("sumPrice")
    intAdapter.toJson(writer, value_.sumPrice)
    writer.name("targetPlanIds")
    // targetPlanIds goes through the nullable adapter, so a null list is handed to the writer
    // instead of throwing.
    nullableListOfStringAdapter.toJson(writer, value_.targetPlanIds)
    writer.endObject()
  }
}
