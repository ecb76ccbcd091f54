/*
 * Reads and writes SendEmailVerificationCodeResponse JSON through Moshi. Only the nonce key is
 * recognized, and all other keys are skipped. A mask tracks whether nonce appeared, and that
 * decides whether the object is built directly or through the cached defaults constructor.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SendEmailVerificationCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendEmailVerificationCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nonce")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "nonce")

  @Volatile
  private var constructorRef: Constructor<SendEmailVerificationCodeResponse>? = null

  /**
   * 55 is the exact length: the 21-character prefix, the 33-character class name and the closing
   * bracket.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SendEmailVerificationCodeResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SendEmailVerificationCodeResponse {
    var nonce: String? = null
    // Starts as -1, all bits set; clearing bit 0 marks nonce as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nonce = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000001.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} the mask stays -1, not -2, so the defaults constructor receives mask -1 and
    // fills nonce with its default null. For {"nonce":"x"} the mask is -2, and the constructor is
    // called directly.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SendEmailVerificationCodeResponse(
          nonce = nonce
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SendEmailVerificationCodeResponse> =
          this.constructorRef ?: SendEmailVerificationCodeResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          nonce,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SendEmailVerificationCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nonce")
    nullableStringAdapter.toJson(writer, value_.nonce)
    writer.endObject()
  }
}
