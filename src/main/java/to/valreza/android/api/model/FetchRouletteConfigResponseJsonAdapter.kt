/*
 * Reads and writes FetchRouletteConfigResponse, whose only property, roulette, is nullable and has
 * a default. fromJson uses a bit mask to record whether "roulette" appeared in the input. If it
 * did, the primary constructor is called directly. If it did not, a reflective constructor that
 * takes the mask lets the class apply its own default, and that constructor is looked up once and
 * then cached.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class FetchRouletteConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchRouletteConfigResponse>() {
  /**
   * Volatile makes a cached constructor visible to other threads, and if two threads race, both
   * may look it up.
   */
  @Volatile
  private var constructorRef: Constructor<FetchRouletteConfigResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("roulette")

  private val nullableRouletteConfigResponseAdapter: JsonAdapter<RouletteConfigResponse?> =
      moshi.adapter(RouletteConfigResponse::class.java, emptySet(), "roulette")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FetchRouletteConfigResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchRouletteConfigResponse {
    var roulette: RouletteConfigResponse? = null
    // Bit 0 is cleared once "roulette" has been read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roulette = nullableRouletteConfigResponseAdapter.fromJson(reader)
          // Starting from -1, where all bits are set, clearing bit 0 gives -2. So mask equals -2
          // exactly when the key was read, even if its value was JSON null.
          mask = mask and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == -2) {
      return FetchRouletteConfigResponse(
          roulette = roulette,
      )
    }
    // Missing values fall back to the defaults through the synthetic constructor.
    val localConstructor: Constructor<FetchRouletteConfigResponse> = this.constructorRef
        ?: FetchRouletteConfigResponse::class.java.getDeclaredConstructor(
            RouletteConfigResponse::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // At this point mask is still -1, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(roulette, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: FetchRouletteConfigResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roulette")
    nullableRouletteConfigResponseAdapter.toJson(writer, value_.roulette)
    writer.endObject()
  }
}
