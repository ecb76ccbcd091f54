/*
 * Converts InsertMessageTokenRequest to and from a JSON object with five string fields: token,
 * kind, platform, version and build. fromJson matches keys by their index in options, rejects
 * explicit nulls, skips unknown keys and tracks in mask0 whether platform was given, since only
 * platform is treated as having a constructor default. toJson writes all five fields in a fixed
 * order through the one shared string adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
@StabilityInferred(parameters = 0)
public class InsertMessageTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsertMessageTokenRequest>() {
  /**
   * Order matters: selectName returns the index in this list, and the when in fromJson maps
   * indexes 0 to 4 onto the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "kind", "platform",
      "version", "build")

  /**
   * One String adapter with no qualifier annotations serves all five fields, because they share
   * the same type.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<InsertMessageTokenRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("InsertMessageTokenRequest").append(')') }

  public override fun fromJson(reader: JsonReader): InsertMessageTokenRequest {
    var token: String? = null
    var kind: String? = null
    var platform: String? = null
    var version: String? = null
    var build: String? = null
    // Starts as -1 with every bit set, meaning every defaultable parameter takes its default;
    // reading a value clears that parameter's bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
            reader)
        2 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
              throw Util.unexpectedNull("platform", "platform", reader)
          }
          // platform has a default value; mark it as present
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
              throw Util.unexpectedNull("version", "version", reader)
          }
        }
        4 -> {
          build = stringAdapter.fromJson(reader)
          if (build == null) {
              throw Util.unexpectedNull("build", "build", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value must be skipped so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when platform was read, so all arguments are known and the
    // plain constructor is used; otherwise bit 2 stays set and the defaults constructor supplies
    // platform.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return InsertMessageTokenRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        platform = platform as String,
        version = version ?: throw Util.missingProperty("version", "version", reader),
        build = build ?: throw Util.missingProperty("build", "build", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InsertMessageTokenRequest> =
          this.constructorRef ?:
              InsertMessageTokenRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // A missing token, kind, version or build still throws missingProperty here, while platform
      // passes as null and is replaced by its default because bit 2 of mask0 is set.
      return localConstructor.newInstance(
        token ?: throw Util.missingProperty("token", "token", reader),
        kind ?: throw Util.missingProperty("kind", "kind", reader),
        platform,
        version ?: throw Util.missingProperty("version", "version", reader),
        build ?: throw Util.missingProperty("build", "build", reader),
        mask0,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Writing a null value throws; callers that need null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: InsertMessageTokenRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("build")
    stringAdapter.toJson(writer, value_.build)
    writer.endObject()
  }
}
