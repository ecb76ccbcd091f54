/*
 * Converts LiveStreamInfoExtended to and from JSON objects with Moshi. fromJson reads keys in any
 * order through the options table and hands each value to a per-type adapter. It rejects null or
 * absent required fields and records in mask0 which optional fields appeared. If all five optional
 * fields appeared, it calls the ordinary constructor. Otherwise it calls the defaults constructor
 * by reflection and keeps it in constructorRef for reuse. toJson writes all eleven fields in a
 * fixed order with the same adapters.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

internal class LiveStreamInfoExtendedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveStreamInfoExtended>() {
  /**
   * Each name's position here is the branch number in fromJson's when. Reordering or inserting a
   * name without renumbering those branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liveId",
      "uid",
      "title",
      "state",
      "needAdultConfirm",
      "target",
      "lowerLimitMembershipId",
      "startedAt",
      "updatedAt",
      "notice",
      "backgroundImage")

  /**
   * Serves the three required strings; the caller checks each result for null before accepting it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "liveId")

  private val liveStreamStateAdapter: JsonAdapter<LiveStreamState> =
      moshi.adapter(LiveStreamState::class.java, emptySet(), "state")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "needAdultConfirm")

  private val liveStreamTargetAdapter: JsonAdapter<LiveStreamTarget> =
      moshi.adapter(LiveStreamTarget::class.java, emptySet(), "target")

  /**
   * Shared by lowerLimitMembershipId and notice, so both accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lowerLimitMembershipId")

  /**
   * Shared by startedAt and updatedAt.
   */
  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "startedAt")

  private val nullableLiveStreamBackgroundImageAdapter: JsonAdapter<LiveStreamBackgroundImage?> =
      moshi.adapter(LiveStreamBackgroundImage::class.java, emptySet(), "backgroundImage")

  @Volatile
  private var constructorRef: Constructor<LiveStreamInfoExtended>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LiveStreamInfoExtended").append(')') }

  override fun fromJson(reader: JsonReader): LiveStreamInfoExtended {
    // Each slot stays null until its key is read, which is how absent required keys are found at
    // construction time.
    var liveId: String? = null
    var uid: String? = null
    var title: String? = null
    var state: LiveStreamState? = null
    var needAdultConfirm: Boolean? = null
    var target: LiveStreamTarget? = null
    var lowerLimitMembershipId: String? = null
    var startedAt: Instant? = null
    var updatedAt: Instant? = null
    var notice: String? = null
    var backgroundImage: LiveStreamBackgroundImage? = null
    // Bit n stands for constructor parameter n, and a set bit tells Kotlin's defaults constructor
    // to use that parameter's default. Starting from -1, every bit is set, and reading an optional
    // key clears its bit, bits 6 through 10.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key. A repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          liveId = stringAdapter.fromJson(reader)
          // A required key that is present with a null value fails here, naming the field. A
          // required key that is absent fails later, when the object is built.
          if (liveId == null) {
            throw Util.unexpectedNull("liveId", "liveId", reader)
          }
        }
        1 -> {
          uid = stringAdapter.fromJson(reader)
          if (uid == null) {
            throw Util.unexpectedNull("uid", "uid", reader)
          }
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        3 -> {
          state = liveStreamStateAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
        }
        4 -> {
          needAdultConfirm = booleanAdapter.fromJson(reader)
          if (needAdultConfirm == null) {
            throw Util.unexpectedNull("needAdultConfirm", "needAdultConfirm", reader)
          }
        }
        5 -> {
          target = liveStreamTargetAdapter.fromJson(reader)
          if (target == null) {
            throw Util.unexpectedNull("target", "target", reader)
          }
        }
        6 -> {
          lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
          // Clears bit 6 (0x40). A JSON null still counts as present, and that gives the same
          // result, since the default is null as well.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          startedAt = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          updatedAt = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          notice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          backgroundImage = nullableLiveStreamBackgroundImageAdapter.fromJson(reader)
          // Clears bit 10 (0x400), the last optional parameter.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff83f is -1 with bits 6 through 10 cleared (0x7C0). That means every optional key was
    // seen, so no default is needed and no reflection happens.
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xfffff83f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LiveStreamInfoExtended(
        liveId = liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        needAdultConfirm = needAdultConfirm ?: throw Util.missingProperty("needAdultConfirm", "needAdultConfirm",
            reader),
        target = target ?: throw Util.missingProperty("target", "target", reader),
        lowerLimitMembershipId = lowerLimitMembershipId,
        startedAt = startedAt,
        updatedAt = updatedAt,
        notice = notice,
        backgroundImage = backgroundImage
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<LiveStreamInfoExtended> = this.constructorRef ?:
        LiveStreamInfoExtended::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, LiveStreamState::class.java, Boolean::class.javaPrimitiveType,
            LiveStreamTarget::class.java, String::class.java, Instant::class.java,
            Instant::class.java, String::class.java, LiveStreamBackgroundImage::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The reference is stored only after the lookup succeeds. The parameter types must follow
        // the primary constructor's order, then the Int mask, then the marker type; otherwise
        // getDeclaredConstructor throws.
        this.constructorRef = it
      }
    // Required values are checked again here, so an absent required key throws missingProperty
    // with its name. needAdultConfirm goes in boxed and is unboxed into the primitive parameter,
    // and the final null fills the marker slot. For example, JSON missing only notice leaves mask0
    // = 0xfffffa3f: bit 9 (0x200) is still set, so notice takes its default null.
    return localConstructor.newInstance(
        liveId ?: throw Util.missingProperty("liveId", "liveId", reader),
        uid ?: throw Util.missingProperty("uid", "uid", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        state ?: throw Util.missingProperty("state", "state", reader),
        needAdultConfirm ?: throw Util.missingProperty("needAdultConfirm", "needAdultConfirm",
            reader),
        target ?: throw Util.missingProperty("target", "target", reader),
        lowerLimitMembershipId,
        startedAt,
        updatedAt,
        notice,
        backgroundImage,
        mask0,
        null
    )
  }

  /**
   * Writes every field in declaration order. Whether null optional fields appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LiveStreamInfoExtended?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names written here match the options table, so output read back through fromJson fills
    // the same fields.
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
    writer.name("notice")
    nullableStringAdapter.toJson(writer, value_.notice)
    writer.name("backgroundImage")
    nullableLiveStreamBackgroundImageAdapter.toJson(writer, value_.backgroundImage)
    writer.endObject()
  }
}
