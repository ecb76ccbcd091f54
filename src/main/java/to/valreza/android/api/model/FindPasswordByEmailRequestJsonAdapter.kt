/*
 * Reads and writes FindPasswordByEmailRequest JSON, where "email" is required and "platform" may
 * be omitted so the Kotlin default applies. While scanning, fromJson clears bit 1 of mask0 when
 * platform is read. The final mask then picks either the plain constructor or, through reflection,
 * the Kotlin defaults constructor, which fills in each parameter whose mask bit is still set. That
 * reflective constructor is looked up once and kept in constructorRef. toJson always writes both
 * keys.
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
public class FindPasswordByEmailRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FindPasswordByEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "platform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Volatile so a constructor cached by one thread is seen by others. Concurrent first calls may
   * each look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<FindPasswordByEmailRequest>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FindPasswordByEmailRequest").append(')') }

  public override fun fromJson(reader: JsonReader): FindPasswordByEmailRequest {
    var email: String? = null
    var platform: String? = null
    // All bits set means every defaultable parameter is still missing. Bit 1 stands for platform,
    // the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
          // Example: starting from -1, clearing 0x2 gives 0xfffffffd, the value tested after the
          // loop.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"email":"a","platform":"web"} leaves mask0 at 0xfffffffd and takes the direct
    // path. {"email":"a"} leaves it at -1 and goes to the reflective path.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with reflective default values are present.
      return FindPasswordByEmailRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          platform = platform as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FindPasswordByEmailRequest> = this.constructorRef ?:
        FindPasswordByEmailRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // platform is null here when absent. Its set mask bit tells the constructor to use the default
    // instead, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        email ?: throw Util.missingProperty("email", "email", reader),
        platform,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: FindPasswordByEmailRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.endObject()
  }
}
