/*
 * Reads and writes SubmitSurveyAnswerRequest as JSON with the keys action, questionIds and extra.
 * One String adapter serves both text fields, and a List<String> adapter handles the ids. fromJson
 * records in a bit mask whether action arrived, so a missing action falls back to its Kotlin
 * default through the class's defaults constructor, which is looked up reflectively once and
 * cached. questionIds and extra are required either way, and toJson always writes all three keys.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubmitSurveyAnswerRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubmitSurveyAnswerRequest>() {
  /**
   * The option order fixes the indexes matched below: 0 is action, 1 is questionIds and 2 is
   * extra.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "questionIds", "extra")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "questionIds")

  @Volatile
  private var constructorRef: Constructor<SubmitSurveyAnswerRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SubmitSurveyAnswerRequest").append(')') }

  override fun fromJson(reader: JsonReader): SubmitSurveyAnswerRequest {
    var action: String? = null
    var questionIds: List<String>? = null
    var extra: String? = null
    // Each set bit marks a parameter that still needs its default; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Clearing bit 0 records that action was supplied, so -1 becomes 0xfffffffe.
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> questionIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionIds",
            "questionIds", reader)
        2 -> extra = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extra", "extra", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when action was present, so every value is known and the plain constructor can be
    // called directly.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubmitSurveyAnswerRequest(
          action = action as String,
          questionIds = questionIds ?: throw Util.missingProperty("questionIds", "questionIds", reader),
          extra = extra ?: throw Util.missingProperty("extra", "extra", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRef = constructorRef
          ?: SubmitSurveyAnswerRequest::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // mask0 makes the defaults constructor use "deleteAccount" for action and ignore its null
      // slot; the trailing null fills the marker parameter.
      return localConstructorRef.newInstance(
          action,
          questionIds ?: throw Util.missingProperty("questionIds", "questionIds", reader),
          extra ?: throw Util.missingProperty("extra", "extra", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubmitSurveyAnswerRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("questionIds")
    listOfStringAdapter.toJson(writer, value_.questionIds)
    writer.name("extra")
    stringAdapter.toJson(writer, value_.extra)
    writer.endObject()
  }
}
