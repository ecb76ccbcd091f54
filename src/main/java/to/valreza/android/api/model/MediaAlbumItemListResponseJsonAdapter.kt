/*
 * Converts a JSON object to a MediaAlbumItemListResponse and back with Moshi. fromJson matches
 * each property name to an index through options and hands the value to one of four nested
 * adapters. It also keeps a bit mask of which of the seven names were present. When every name
 * appeared it calls the constructor directly; otherwise it calls a reflective defaults
 * constructor, looked up once and cached in constructorRef. toJson writes all seven names in a
 * fixed order through the same nested adapters.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import to.valreza.android.model.ChatMediaItemJson
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class MediaAlbumItemListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaAlbumItemListResponse>() {

  /**
   * The position of each name here is the index selectName returns, so it must match the 0–6
   * branches in fromJson; reordering one without the other would send values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("beforeItems", "afterItems",
      "moreBefore", "moreAfter", "pageKey", "beforeNextPageKey", "afterNextPageKey")

  /**
   * One adapter serves both beforeItems and afterItems, since they share the same element type.
   */
  private val nullableListOfChatMediaItemJsonAdapter: JsonAdapter<List<ChatMediaItemJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatMediaItemJson::class.java),
      emptySet(), "beforeItems")

  /**
   * The boxed Boolean type lets a JSON null come back as null; moreBefore and moreAfter both use
   * it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "moreBefore")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "pageKey")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "beforeNextPageKey")

  @Volatile
  private var constructorRef: Constructor<MediaAlbumItemListResponse>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MediaAlbumItemListResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MediaAlbumItemListResponse {
    var beforeItems: List<ChatMediaItemJson>? = null
    var afterItems: List<ChatMediaItemJson>? = null
    var moreBefore: Boolean? = null
    var moreAfter: Boolean? = null
    var pageKey: Instant? = null
    var beforeNextPageKey: String? = null
    var afterNextPageKey: String? = null
    // All 32 bits start set, and each property read clears its own bit (bit 0 for beforeItems
    // through bit 6 for afterNextPageKey). For example, reading only moreBefore and pageKey clears
    // bits 2 and 4, which leaves 0xffffffeb.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          beforeItems = nullableListOfChatMediaItemJsonAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so the field is passed as null instead of
          // taking its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          afterItems = nullableListOfChatMediaItemJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          moreBefore = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          moreAfter = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          pageKey = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          beforeNextPageKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          afterNextPageKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has only bits 0–6 cleared, which happens only when all seven names were present;
    // any bit still set sends control to the reflective branch.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MediaAlbumItemListResponse(
        beforeItems = beforeItems,
        afterItems = afterItems,
        moreBefore = moreBefore,
        moreAfter = moreAfter,
        pageKey = pageKey,
        beforeNextPageKey = beforeNextPageKey,
        afterNextPageKey = afterNextPageKey
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          MediaAlbumItemListResponse::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Instant::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask goes in as the int argument, and each parameter whose bit is still set gets its
      // default value. For example, with mask 0xffffffeb only moreBefore and pageKey keep the
      // values read here. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          beforeItems, // 0
          afterItems, // 1
          moreBefore, // 2
          moreAfter, // 3
          pageKey, // 4
          beforeNextPageKey, // 5
          afterNextPageKey, // 6
          mask0, // 7
          null // 8
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MediaAlbumItemListResponse?): Unit {
    // A null response cannot be written directly; callers must wrap the adapter with nullSafe to
    // allow one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written even when null; whether a null pair reaches the output depends on
    // the writer's serializeNulls setting.
    writer.name("beforeItems")
    nullableListOfChatMediaItemJsonAdapter.toJson(writer, value_.beforeItems)
    writer.name("afterItems")
    nullableListOfChatMediaItemJsonAdapter.toJson(writer, value_.afterItems)
    writer.name("moreBefore")
    nullableBooleanAdapter.toJson(writer, value_.moreBefore)
    writer.name("moreAfter")
    nullableBooleanAdapter.toJson(writer, value_.moreAfter)
    writer.name("pageKey")
    nullableInstantAdapter.toJson(writer, value_.pageKey)
    writer.name("beforeNextPageKey")
    nullableStringAdapter.toJson(writer, value_.beforeNextPageKey)
    writer.name("afterNextPageKey")
    nullableStringAdapter.toJson(writer, value_.afterNextPageKey)
    writer.endObject()
  }
}
