/*
 * Reads and writes FanMemoResponse as a six-key JSON object. fromJson matches each key to an
 * options index, fills locals through the shared string, Instant and nullable-string adapters, and
 * then builds the object. toJson writes every key back in the same fixed order. Only memo may be
 * absent; a bit mask tracks whether it was seen and picks either the direct constructor or a
 * cached reflective defaults constructor.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
class FanMemoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FanMemoResponse>() {
  /**
   * The index of each name here is the matching when branch in fromJson, so reordering names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "createdOn",
      "modifiedOn",
      "memo",
      "celebUid",
      "fanUid",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val instantAdapter: JsonAdapter<Instant> =
      moshi.adapter(Instant::class.java, emptySet(), "createdOn")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "memo")

  @Volatile
  private var constructorRef: Constructor<FanMemoResponse>? = null

  /**
   * The capacity 37 is the exact length: 21 characters of prefix, 15 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FanMemoResponse").append(')')
  }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): FanMemoResponse {
    var id: String? = null
    var createdOn: Instant? = null
    var modifiedOn: Instant? = null
    var memo: String? = null
    var celebUid: String? = null
    var fanUid: String? = null
    // Every bit starts set, meaning each defaultable parameter takes its declared default; bit 3
    // stands for memo, the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, while an absent key is caught only after the loop;
          // a repeated key keeps its last value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          createdOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn", "createdOn",
              reader)
        }
        2 -> {
          modifiedOn = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifiedOn",
              "modifiedOn", reader)
        }
        3 -> {
          memo = nullableStringAdapter.fromJson(reader)

          // The bit is cleared even when memo is JSON null, so an explicit null reaches the object
          // instead of the default.
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          celebUid = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("celebUid", "celebUid", reader)
        }
        5 -> {
          fanUid = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("fanUid", "fanUid", reader)
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF7 is -9, all bits but memo's; e.g. input with "memo":"hi" turns -1 into -1 and
    // 0x8.inv() = -9 and takes the direct call, while input without memo keeps -1 and goes to the
    // reflective path.
    if (mask0 == 0xFFFFFFF7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FanMemoResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
          modifiedOn = modifiedOn ?: throw Util.missingProperty("modifiedOn", "modifiedOn", reader),
          memo = memo,
          celebUid = celebUid ?: throw Util.missingProperty("celebUid", "celebUid", reader),
          fanUid = fanUid ?: throw Util.missingProperty("fanUid", "fanUid", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FanMemoResponse> =
        this.constructorRef ?:
        FanMemoResponse::class.java.getDeclaredConstructor(String::class.java, Instant::class.java, Instant::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing mask and null marker fill the synthetic constructor's two extra parameters;
      // required fields are still checked before the call.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
          modifiedOn ?: throw Util.missingProperty("modifiedOn", "modifiedOn", reader),
          memo,
          celebUid ?: throw Util.missingProperty("celebUid", "celebUid", reader),
          fanUid ?: throw Util.missingProperty("fanUid", "fanUid", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FanMemoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdOn")
    instantAdapter.toJson(writer, value_.createdOn)
    writer.name("modifiedOn")
    instantAdapter.toJson(writer, value_.modifiedOn)
    // memo goes through the nullable adapter, so a null memo is written instead of throwing.
    writer.name("memo")
    nullableStringAdapter.toJson(writer, value_.memo)
    writer.name("celebUid")
    stringAdapter.toJson(writer, value_.celebUid)
    writer.name("fanUid")
    stringAdapter.toJson(writer, value_.fanUid)
    writer.endObject()
  }
}
