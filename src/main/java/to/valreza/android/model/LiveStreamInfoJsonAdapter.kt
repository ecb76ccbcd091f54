/*
 * Converts LiveStreamInfo to and from a JSON object with Moshi, handing each field's value to an
 * adapter obtained once from the Moshi instance when the adapter is built. Reading collects the
 * nine named fields into locals and records in a bit mask which of the three optional ones
 * appeared. It then builds the object either through the normal constructor or through a defaults
 * constructor found by reflection. Writing emits all nine names in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class LiveStreamInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LiveStreamInfo>() {

  @Volatile
  private var constructorRef: Constructor<LiveStreamInfo>? = null
  /**
   * Each name's position in this list is the index selectName returns, so the when branches 0 to 8
   * in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liveId", "uid", "title", "state",
      "needAdultConfirm", "target", "lowerLimitMembershipId", "startedAt",
      "updatedAt")
  
  /**
   * Shared by liveId, uid and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "liveId")
  
  private val liveStreamStateAdapter: JsonAdapter<LiveStreamState> = moshi.adapter(LiveStreamState::class.java,
      emptySet(), "state")
  
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "needAdultConfirm")
  
  private val liveStreamTargetAdapter: JsonAdapter<LiveStreamTarget> =
      moshi.adapter(LiveStreamTarget::class.java, emptySet(), "target")
  
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lowerLimitMembershipId")
  
  /**
   * Shared by startedAt and updatedAt.
   */
  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(),
      "startedAt")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LiveStreamInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveStreamInfo {
    reader.beginObject()
    var liveId: String? = null
    var uid: String? = null
    var title: String? = null
    var state: LiveStreamState? = null
    var needAdultConfirm: Boolean? = null
    var target: LiveStreamTarget? = null
    var lowerLimitMembershipId: String? = null
    var startedAt: Instant? = null
    var updatedAt: Instant? = null
    // Starts as -1 with all 32 bits set; bits 0x40, 0x80 and 0x100 belong to
    // lowerLimitMembershipId, startedAt and updatedAt, the seventh to ninth constructor
    // parameters.
    var mask: Int = -1 // bits of optional fields are cleared once they are read
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, since each branch only reassigns its local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next entry.
          reader.skipValue()
        }
        0 -> {
            // A required field rejects an explicit JSON null here, while an absent key is reported
            // only after the loop.
            liveId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("liveId",
                "liveId", reader)
        }
        1 -> {
            uid = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("uid",
                "uid", reader)
        }
        2 -> {
            title = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("title",
                "title", reader)
        }
        3 -> {
            state = liveStreamStateAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("state",
                "state", reader)
        }
        4 -> {
            needAdultConfirm = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("needAdultConfirm",
                "needAdultConfirm", reader)
        }
        5 -> {
            target = liveStreamTargetAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("target",
                "target", reader)
        }
        6 -> {
            // A JSON null is stored as null and still clears the bit, so an explicit null is kept
            // in place of the constructor default.
            lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x40.inv()
        }
        7 -> {
            startedAt = nullableInstantAdapter.fromJson(reader)
            mask = mask and 0x80.inv()
        }
        8 -> {
            updatedAt = nullableInstantAdapter.fromJson(reader)
            mask = mask and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffe3f is -1 with bits 0x40, 0x80 and 0x100 cleared, so it matches only when all three
    // optional keys were present. Example: if only startedAt and updatedAt were read, mask is
    // 0xfffffe7f, 0x40 is still set, and the else branch runs.
    return if (mask == 0xfffffe3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LiveStreamInfo(
        liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        needAdultConfirm = needAdultConfirm ?: throw
            Util.missingProperty("needAdultConfirm", "needAdultConfirm", reader),
        target = target ?: throw Util.missingProperty("target", "target", reader),
        lowerLimitMembershipId = lowerLimitMembershipId,
        startedAt = startedAt,
        updatedAt = updatedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<LiveStreamInfo> = this.constructorRef ?:
          LiveStreamInfo::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, LiveStreamState::class.java,
          Boolean::class.javaPrimitiveType!!, LiveStreamTarget::class.java,
          String::class.java, Instant::class.java, Instant::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The cached constructor lets later reads skip the getDeclaredConstructor lookup.
        this.constructorRef = it
        }
      // The Kotlin defaults constructor takes the nine values plus the mask and a marker. A set
      // bit makes it use the declared default for that parameter, so the null passed for an absent
      // optional field is replaced.
      localConstructor.newInstance(
      /*liveId = */ liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
      /*uid = */ uid ?: throw Util.missingProperty("uid", "uid", reader),
      /*title = */ title ?: throw Util.missingProperty("title", "title", reader),
      /*state = */ state ?: throw Util.missingProperty("state", "state", reader),
      /*needAdultConfirm = */ needAdultConfirm ?: throw
          Util.missingProperty("needAdultConfirm", "needAdultConfirm", reader),
      /*target = */ target ?: throw Util.missingProperty("target", "target", reader),
      /*lowerLimitMembershipId = */ lowerLimitMembershipId,
      /*startedAt = */ startedAt,
      /*updatedAt = */ updatedAt,
      /*mask = */ mask,/*DefaultConstructorMarker = */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LiveStreamInfo?) {
    // A null value is refused here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order every time; for the three nullable fields, whether a
    // name with a null value appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("liveId")
    stringAdapter.toJson(writer, value_.liveId)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("state")
    liveStreamStateAdapter.toJson(writer, value_.state)
    writer.name("needAdultConfirm")
    booleanAdapter.toJson(writer, value_.needAdultConfirm)
    writer.name("target")
    liveStreamTargetAdapter.toJson(writer, value_.target)
    writer.name("lowerLimitMembershipId")
    nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
    writer.name("startedAt")
    nullableInstantAdapter.toJson(writer, value_.startedAt)
    writer.name("updatedAt")
    nullableInstantAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
