/*
 * Converts FetchNoticeChannelInfoResponse to and from a JSON object with the keys followerCount,
 * vipCount and followers, using Moshi's Int and List<String> adapters for the values. fromJson
 * collects each field into a local variable and uses a bit mask to record whether followers
 * appeared. If followers appeared, it calls the constructor directly. If followers was absent, it
 * goes through a cached reflective constructor so the class supplies its own default for that
 * field. toJson always writes all three keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchNoticeChannelInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchNoticeChannelInfoResponse>() {
  /**
   * Holds the defaults constructor after the first reflective lookup so later calls skip the
   * lookup. It is volatile so a value stored by one thread is visible to others, and a race
   * between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FetchNoticeChannelInfoResponse>? = null

  /**
   * The key order here fixes the indices that selectName returns: 0 for followerCount, 1 for
   * vipCount, 2 for followers, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("followerCount", "vipCount",
      "followers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "followerCount")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "followers")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("FetchNoticeChannelInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchNoticeChannelInfoResponse {
    var followerCount: Int? = null
    var vipCount: Int? = null
    var followers: List<String>? = null
    // Each set bit marks a parameter not yet seen. Only bit 2 (followers) is ever cleared, so a
    // mask still equal to -1 after the loop means followers never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for this non-null Int throws unexpectedNull instead of being stored;
        // vipCount is handled the same way.
        0 -> {
          // followerCount
          followerCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("followerCount", "followerCount",
              reader)
        }
        1 -> {
          // vipCount
          vipCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("vipCount", "vipCount", reader)
        }
        2 -> {
          // followers
          followers = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("followers", "followers",
              reader)
          // Clears bit 2: -1 and 0xfffffffb gives 0xfffffffb, which the check after endObject
          // reads as followers present.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with all three keys leaves the mask at 0xfffffffb and takes the direct call.
    // A body without followers keeps -1 and takes the reflective path, which passes -1 so the
    // constructor uses its default for followers. followerCount and vipCount have no fallback, so
    // a missing one throws missingProperty on either path.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FetchNoticeChannelInfoResponse(
          followerCount = followerCount ?: throw missingProperty("followerCount", "followerCount", reader),
          vipCount = vipCount ?: throw missingProperty("vipCount", "vipCount", reader),
          followers = followers as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FetchNoticeChannelInfoResponse> =
          this.constructorRef ?:
              FetchNoticeChannelInfoResponse::class.java.getDeclaredConstructor(Int::class.java,
              Int::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The arguments follow the defaults constructor's parameter list from the lookup above: the
      // three values, then the mask, then null for the marker parameter.
      return localConstructor.newInstance(
          followerCount ?: throw missingProperty("followerCount", "followerCount", reader),
          vipCount ?: throw missingProperty("vipCount", "vipCount", reader),
          followers,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including an empty followers list, in the same key order that fromJson
   * reads.
   */
  public override fun toJson(writer: JsonWriter, value_: FetchNoticeChannelInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followerCount")
    intAdapter.toJson(writer, value_.followerCount)
    writer.name("vipCount")
    intAdapter.toJson(writer, value_.vipCount)
    writer.name("followers")
    listOfStringAdapter.toJson(writer, value_.followers)
    writer.endObject()
  }
}
