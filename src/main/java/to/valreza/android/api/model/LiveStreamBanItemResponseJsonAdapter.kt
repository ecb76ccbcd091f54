/*
 * Converts between JSON objects and LiveStreamBanItemResponse with Moshi. fromJson reads each
 * known name into a local and skips unknown ones. id, liveId, bannedUid and banType are required
 * and throw if null or absent, while bannedDuration is optional and is the only property tracked
 * in mask0. The mask then picks between the plain constructor and the cached reflective defaults
 * constructor, and toJson writes the five properties back in declaration order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LiveStreamBanItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveStreamBanItemResponse>() {
  /**
   * Index order must match the when branches below; bannedDuration at index 4 owns bit 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "liveId", "bannedUid",
      "banType", "bannedDuration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bannedDuration")

  /**
   * Cached after the first lookup and only needed when bannedDuration is absent from the JSON.
   */
  @Volatile
  private var constructorRef: Constructor<LiveStreamBanItemResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LiveStreamBanItemResponse)"

  override fun fromJson(reader: JsonReader): LiveStreamBanItemResponse {
    var id: String? = null
    var liveId: String? = null
    var bannedUid: String? = null
    var banType: String? = null
    var bannedDuration: String? = null
    // A cleared bit marks a property with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required strings have no mask bit. An explicit null throws unexpectedNull here, and
        // absence is caught after the loop by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> liveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveId",
 "liveId", reader)
        2 -> bannedUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannedUid",
            "bannedUid", reader)
        3 -> banType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banType",
            "banType", reader)
        4 -> {
          bannedDuration = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","liveId":"b","bannedUid":"c","banType":"CHAT"} leaves mask0 at -1, so the
    // else branch runs and bannedDuration takes its default null. Adding "bannedDuration":null
    // clears bit 0x10, giving 0x10.inv() and the direct call with null.
    if (mask0 == 0x10.inv()) {
      // bannedDuration was read, so the constructor can be called directly.
      return LiveStreamBanItemResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
          bannedUid = bannedUid ?: throw Util.missingProperty("bannedUid", "bannedUid", reader),
          banType = banType ?: throw Util.missingProperty("banType", "banType", reader),
          bannedDuration = bannedDuration
      )
    } else {
      // bannedDuration is missing: use the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<LiveStreamBanItemResponse> = this.constructorRef
          ?: LiveStreamBanItemResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Required properties are still checked before the reflective call, so a missing one throws
      // missingProperty in either branch. A mask0 of -1 asks for bannedDuration's default.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
          bannedUid ?: throw Util.missingProperty("bannedUid", "bannedUid", reader),
          banType ?: throw Util.missingProperty("banType", "banType", reader),
          bannedDuration,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws; bannedDuration is handed to the nullable adapter even when null.
   */
  override fun toJson(writer: JsonWriter, value_: LiveStreamBanItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("liveId")
    stringAdapter.toJson(writer, value_.liveId)
    writer.name("bannedUid")
    stringAdapter.toJson(writer, value_.bannedUid)
    writer.name("banType")
    stringAdapter.toJson(writer, value_.banType)
    writer.name("bannedDuration")
    nullableStringAdapter.toJson(writer, value_.bannedDuration)
    writer.endObject()
  }
}
