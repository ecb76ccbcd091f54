/*
 * Converts InputValidationError to and from a JSON object with keys code, message and target.
 * fromJson reads known keys into locals, skips unknown ones, and clears a bit of mask0 when
 * message is seen. If message was seen, the ordinary constructor is used. Otherwise a cached
 * reflective default-argument constructor lets message take its default. Both paths require code
 * and target, and toJson writes the three keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class InputValidationErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InputValidationError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "target")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val inputValidationTargetAdapter: JsonAdapter<InputValidationTarget> =
      moshi.adapter(InputValidationTarget::class.java, emptySet(), "target")

  @Volatile
  private var constructorRef: Constructor<InputValidationError>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InputValidationError").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): InputValidationError {
    var code: String? = null
    var message: String? = null
    var target: InputValidationTarget? = null
    // A set bit marks a parameter to be defaulted; only bit 1 (value 2), for message, is ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Repeated keys overwrite earlier values, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once, unlike message. An absent code is reported later as a
          // missing property.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          // Clear the bit for "message" so its default is not applied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          target = inputValidationTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
              "target", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object holding only code and target leaves mask0 at -1, so this branch is skipped and
    // message gets its default. An explicit "message":null takes this branch with message set to
    // null.
    if (mask0 == 0xfffffffd.toInt()) {
      return InputValidationError(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          message = message,
          target = target ?: throw Util.missingProperty("target", "target", reader)
      )
    } else {
      val localConstructor: Constructor<InputValidationError> = this.constructorRef ?:
          InputValidationError::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, InputValidationTarget::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          message,
          target ?: throw Util.missingProperty("target", "target", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: InputValidationError?) {
    // Rejects null; callers who need null output must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("target")
    inputValidationTargetAdapter.toJson(writer, value.target)
    writer.endObject()
  }
}
