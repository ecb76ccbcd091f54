/*
 * Reads and writes FacebookLoginRequest as JSON with four string keys. While reading, fromJson
 * records in a bit mask which defaulted parameters appeared. When platform is present it calls the
 * primary constructor. Otherwise it reflectively calls the constructor that applies defaults and
 * caches that constructor in constructorRef, so the lookup runs once per adapter. Null values and
 * missing required keys raise errors that name both the property and the JSON key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class FacebookLoginRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookLoginRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("token", "locale", "country", "platform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  /**
   * Volatile makes a constructor found on one thread visible to the others. If two threads race,
   * the worst case is that the lookup runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<FacebookLoginRequest>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FacebookLoginRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): FacebookLoginRequest {
    var token: String? = null
    var locale: String? = null
    var country: String? = null
    var platform: String? = null
    // A mask with all bits set means every defaulted parameter is missing. Bit 3 belongs to
    // platform, which is the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token",
            reader)
        1 -> locale = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locale", "locale",
            reader)
        2 -> country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country",
            reader)
        3 -> {
          platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform", "platform",
              reader)
          // Clearing bit 3 makes the mask 0xfffffff7 and records that platform was supplied, so
          // its default is not applied.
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
    // Platform is the only parameter with a default. This equality therefore means it was read,
    // and the plain constructor can be called without reflection.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FacebookLoginRequest(
          token = token ?: throw missingProperty("token", "token", reader),
          locale = locale ?: throw missingProperty("locale", "locale", reader),
          country = country ?: throw missingProperty("country", "country", reader),
          platform = platform as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FacebookLoginRequest> =
          this.constructorRef ?:
          FacebookLoginRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The int mask tells the constructor which defaults to apply. When platform is absent, null
      // is passed and replaced by android. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          token ?: throw missingProperty("token", "token", reader),
          locale ?: throw missingProperty("locale", "locale", reader),
          country ?: throw missingProperty("country", "country", reader),
          platform,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all four keys in declaration order and always includes platform, even when it holds the
   * default.
   */
  public override fun toJson(writer: JsonWriter, value_: FacebookLoginRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
