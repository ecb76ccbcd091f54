/*
 * Converts CreatePostRequest to and from JSON objects with Moshi, handing each property to a typed
 * adapter built once from the Moshi instance. Reading matches names against a fixed option list
 * and stores values in local nullable slots. It also tracks in a bit mask which defaulted
 * properties appeared. The mask then chooses between the plain constructor and Kotlin's synthetic
 * defaults constructor, which is found by reflection and cached. Writing emits all eleven
 * properties in a fixed order.
 */
package to.valreza.android.data.model.post

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
internal class CreatePostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePostRequest>() {
  /**
   * The indices that selectName returns follow this order, so both the when branches in fromJson
   * and the bit positions in mask0 depend on it; reordering the names requires updating both.
   */
  private val options: Options = Options.of("reqId", "authorUid", "content", "mediaList",
      "link", "isPublic", "lowerLimitMembershipId", "reservedAt", "hideContent", "hideReplies",
      "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reqId")

  /**
   * Shared by content, link and lowerLimitMembershipId, whose branches accept a null result
   * instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val listOfPostMediaToUploadAdapter: JsonAdapter<List<PostMediaToUpload>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostMediaToUpload::class.java),
      emptySet(), "mediaList")

  /**
   * Used only for the required isPublic; the optional hideContent and hideReplies use the
   * boxed-type adapter below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPublic")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "reservedAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hideContent")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "price")

  @Volatile
  private var constructorRef: Constructor<CreatePostRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreatePostRequest").append(')')
  }

  /**
   * Reads one JSON object and skips unknown names. If a name repeats, its last value wins. The
   * four required properties (reqId, authorUid, mediaList, isPublic) throw missingProperty after
   * the loop when absent.
   */
  override fun fromJson(reader: JsonReader): CreatePostRequest {
    // One cleared bit per optional property that was present in the JSON
    var mask0 = -1
    var reqId: String? = null
    var authorUid: String? = null
    var content: String? = null
    var mediaList: List<PostMediaToUpload>? = null
    var link: String? = null
    var isPublic: Boolean? = null
    var lowerLimitMembershipId: String? = null
    var reservedAt: Instant? = null
    var hideContent: Boolean? = null
    var hideReplies: Boolean? = null
    var price: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required property given as explicit JSON null fails here with unexpectedNull, separate
        // from the missingProperty error raised later when the name never appears.
        0 -> reqId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reqId", "reqId",
            reader)
        1 -> authorUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorUid",
            "authorUid", reader)
        // An explicit null still clears the bit, so the constructor receives null rather than the
        // property's default value.
        2 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> mediaList = listOfPostMediaToUploadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mediaList", "mediaList", reader)
        4 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
            "isPublic", reader)
        6 -> {
          lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          reservedAt = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          hideContent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          hideReplies = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          price = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2005 is -1 with bits 2, 4, 6, 7, 8, 9 and 10 cleared (4+16+64+128+256+512+1024 = 2004), the
    // bits of the seven optional properties.
    if (mask0 == -2005) {
      // All optional properties were present, so the primary constructor can be used directly
      return CreatePostRequest(
          reqId = reqId ?: throw Util.missingProperty("reqId", "reqId", reader),
          authorUid = authorUid ?: throw Util.missingProperty("authorUid", "authorUid", reader),
          content = content,
          mediaList = mediaList ?: throw Util.missingProperty("mediaList", "mediaList", reader),
          link = link,
          isPublic = isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
          lowerLimitMembershipId = lowerLimitMembershipId,
          reservedAt = reservedAt,
          hideContent = hideContent,
          hideReplies = hideReplies,
          price = price
      )
    } else {
      // Use the synthetic defaults constructor so missing optional properties get their default values
      val localConstructor: Constructor<CreatePostRequest> = this.constructorRef
          ?: CreatePostRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, List::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, Instant::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order: the eleven properties, then mask0,
      // whose set bits mark the properties that take their defaults. Example: if only price is
      // absent, mask0 is -2005 + 1024 = -981, bit 10 stays set, and price gets its default.
      return localConstructor.newInstance(
          reqId ?: throw Util.missingProperty("reqId", "reqId", reader),
          authorUid ?: throw Util.missingProperty("authorUid", "authorUid", reader),
          content,
          mediaList ?: throw Util.missingProperty("mediaList", "mediaList", reader),
          link,
          isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
          lowerLimitMembershipId,
          reservedAt,
          hideContent,
          hideReplies,
          price,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Calls writer.name for all eleven properties in the options order and hands null values to the
   * nullable adapters; a null request itself throws.
   */
  override fun toJson(writer: JsonWriter, value_: CreatePostRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reqId")
    stringAdapter.toJson(writer, value_.reqId)
    writer.name("authorUid")
    stringAdapter.toJson(writer, value_.authorUid)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("mediaList")
    listOfPostMediaToUploadAdapter.toJson(writer, value_.mediaList)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("isPublic")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.name("lowerLimitMembershipId")
    nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
    writer.name("reservedAt")
    nullableInstantAdapter.toJson(writer, value_.reservedAt)
    writer.name("hideContent")
    nullableBooleanAdapter.toJson(writer, value_.hideContent)
    writer.name("hideReplies")
    nullableBooleanAdapter.toJson(writer, value_.hideReplies)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
