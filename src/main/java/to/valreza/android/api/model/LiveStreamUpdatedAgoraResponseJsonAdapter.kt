/*
 * Converts between JSON objects and LiveStreamUpdatedAgoraResponse with Moshi, reading the eight
 * known keys in any order and writing them back in a fixed order. fromJson keeps each key in its
 * own nullable local, rejects explicit nulls for the required string and boolean fields, and
 * tracks in mask0 which of the two defaulted fields were supplied. After the object closes, it
 * calls either the primary constructor or the Kotlin defaults constructor, which is found once by
 * reflection and cached in constructorRef. The JSON key userKey maps to the uid property.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

class LiveStreamUpdatedAgoraResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveStreamUpdatedAgoraResponse>() {
  /**
   * Key order here fixes the indices that selectName returns below: 0 is liveId and 7 is
   * startedAt, and keys not in the list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liveId", "userKey", "title",
      "needAdultConfirm", "state", "target", "lowerLimitMembershipId", "startedAt")

  /**
   * One adapter serves every non-null String field: liveId, userKey, title, state and target.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "liveId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "needAdultConfirm")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lowerLimitMembershipId")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "startedAt")

  @Volatile
  private var constructorRef: Constructor<LiveStreamUpdatedAgoraResponse>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LiveStreamUpdatedAgoraResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveStreamUpdatedAgoraResponse {
    var liveId: String? = null
    var uid: String? = null
    var title: String? = null
    var needAdultConfirm: Boolean? = null
    var state: String? = null
    var target: String? = null
    var lowerLimitMembershipId: String? = null
    var startedAt: Instant? = null
    // A set bit means the Kotlin default is used for that parameter. Starting at -1 (all ones)
    // assumes every defaulted field is absent until it is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here, as the key is read, instead of later at
        // construction.
        0 -> liveId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("liveId", "liveId", reader)
        1 -> uid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uid", "userKey", reader)
        2 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        3 -> needAdultConfirm = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("needAdultConfirm",
                "needAdultConfirm", reader)

        4 -> state = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("state", "state", reader)
        5 -> {
          target = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("target", "target", reader)
        }
        6 -> {
          lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
          // Clearing bit 6, the seventh parameter, marks lowerLimitMembershipId as supplied even
          // when its value is JSON null, so its default is not applied.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          startedAt = nullableInstantAdapter.fromJson(reader)
          // Clears bit 7 for startedAt, the eighth parameter.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff3f is -1 with bits 6 and 7 cleared, so it matches only when both optional keys were
    // present. For example, JSON with lowerLimitMembershipId but no startedAt leaves 0xffffffbf
    // and takes the reflective path. Required keys are checked on both paths after endObject, so
    // an absent userKey reports the property uid together with the key userKey.
    if (mask0 == 0xffffff3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LiveStreamUpdatedAgoraResponse(
          liveId = liveId ?: throw Util.missingProperty("liveId", "liveId",
              reader),
          uid = uid ?: throw Util.missingProperty("uid", "userKey", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          needAdultConfirm = needAdultConfirm ?:
              throw Util.missingProperty("needAdultConfirm",
              "needAdultConfirm", reader),
          state = state ?:
              throw Util.missingProperty("state", "state", reader),
          target = target ?:
              throw Util.missingProperty("target", "target", reader),
          lowerLimitMembershipId = lowerLimitMembershipId,
          startedAt = startedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LiveStreamUpdatedAgoraResponse> =
          this.constructorRef ?:
          LiveStreamUpdatedAgoraResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Instant::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup above must list the eight field types, then the Int mask, then the marker
        // class, exactly as declared, or getDeclaredConstructor throws NoSuchMethodException.
        this.constructorRef = it
      }
      // Passing mask0 makes the defaults constructor ignore the null arguments for unset fields
      // and use their declared defaults. The final null fills the marker slot.
      return localConstructor.newInstance(
          liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
          uid ?: throw Util.missingProperty("uid", "userKey", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          needAdultConfirm ?:
              throw Util.missingProperty("needAdultConfirm",
              "needAdultConfirm", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          target ?: throw Util.missingProperty("target", "target", reader),
          lowerLimitMembershipId,
          startedAt,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Fields are written in options order, and the two optional fields are written even when null.
   * Whether a null appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: LiveStreamUpdatedAgoraResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveId")
    stringAdapter.toJson(writer, value.liveId)
    // uid goes out under userKey, matching index 1 in options, so a round trip keeps the same key.
    writer.name("userKey")
    stringAdapter.toJson(writer, value.uid)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("needAdultConfirm")
    booleanAdapter.toJson(writer, value.needAdultConfirm)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("target")
    stringAdapter.toJson(writer, value.target)
    writer.name("lowerLimitMembershipId")
    nullableStringAdapter.toJson(writer, value.lowerLimitMembershipId)
    writer.name("startedAt")
    nullableInstantAdapter.toJson(writer, value.startedAt)
    writer.endObject()
  }
}
