/*
 * Converts Post objects to and from JSON objects for Moshi. The constructor asks Moshi for one
 * delegate adapter per field type, and both fromJson and toJson walk the same nineteen keys in the
 * order listed in options. fromJson gathers each value into a local and records in a bitmask which
 * optional keys appeared. It then builds Post directly, or, when some optional keys were absent,
 * through a reflected constructor that fills in defaults. That constructor is cached in
 * constructorRef after the first lookup.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
class PostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Post>() {
  /**
   * The position of each name here is what selectName returns, so the branches in fromJson depend
   * on this order; inserting a key in the middle would shift every later branch index and mask
   * bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "authorUid",
      "content",
      "likedCount",
      "replies",
      "replyCount",
      "attachments",
      "mediaLink",
      "isPublic",
      "lowerLimitMembershipId",
      "availableLowerLimitMembershipId",
      "isAvailableMembershipNotExistForAllUser",
      "price",
      "isDeleted",
      "updatedAt",
      "createdAt",
      "hideContent",
      "hideReplies",
      "allowAllLink")

  /**
   * The third argument only labels error messages; this adapter also reads and writes authorUid,
   * and it rejects JSON null.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by content, mediaLink and both membership id fields; a JSON null becomes Kotlin null
   * instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "content")

  /**
   * Serves both likedCount and replyCount; a JSON null comes back as null, and fromJson then
   * throws for that key.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "likedCount")

  /**
   * Each element goes through Moshi's adapter for Reply; an empty JSON array yields an empty list,
   * while JSON null is rejected in fromJson.
   */
  private val listOfReplyAdapter: JsonAdapter<List<Reply>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Reply::class.java), emptySet(),
      "replies")

  private val listOfPostAttachmentAdapter: JsonAdapter<List<PostAttachment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostAttachment::class.java),
      emptySet(), "attachments")

  /**
   * Serves isPublic, isDeleted and allowAllLink, which are all required in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isPublic")

  /**
   * Using javaObjectType requests the boxed Boolean so that null is accepted; this adapter serves
   * three optional fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAvailableMembershipNotExistForAllUser")

  /**
   * The boxed Int type lets price be null, unlike intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

  /**
   * Serves updatedAt and createdAt; the text format is whatever the Instant adapter registered
   * with this Moshi accepts and writes.
   */
  private val instantAdapter: JsonAdapter<Instant> =
      moshi.adapter(Instant::class.java, emptySet(), "updatedAt")

  @Volatile
  private var constructorRef: Constructor<Post>? = null

  /**
   * The capacity of 26 is the exact length of the text: 21 characters for the prefix, 4 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Post").append(')') }

  /**
   * Requires the reader to be positioned at an object. Keys may arrive in any order, and a
   * repeated key keeps its last value. Required keys are checked twice: JSON null fails while
   * reading, and absence fails after the object ends.
   */
  override fun fromJson(reader: JsonReader): Post {
    var id: String? = null
    var authorUid: String? = null
    var content: String? = null
    var likedCount: Int? = null
    var replies: List<Reply>? = null
    var replyCount: Int? = null
    var attachments: List<PostAttachment>? = null
    var mediaLink: String? = null
    var isPublic: Boolean? = null
    var lowerLimitMembershipId: String? = null
    var availableLowerLimitMembershipId: String? = null
    var isAvailableMembershipNotExistForAllUser: Boolean? = null
    var price: Int? = null
    var isDeleted: Boolean? = null
    var updatedAt: Instant? = null
    var createdAt: Instant? = null
    var hideContent: Boolean? = null
    var hideReplies: Boolean? = null
    var allowAllLink: Boolean? = null
    // Each bit cleared marks a parameter with a default value that was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        // The failure names the key and the reader path, so an error log shows which field of
        // which post was null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> authorUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorUid",
            "authorUid", reader)
        2 -> {
          // The bit is cleared even when the value is null, so an explicit null reaches Post
          // instead of being replaced by the default.
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> likedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likedCount",
            "likedCount", reader)
        4 -> replies = listOfReplyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replies",
            "replies", reader)
        5 -> replyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount",
            "replyCount", reader)
        6 -> attachments = listOfPostAttachmentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("attachments", "attachments", reader)
        7 -> {
          mediaLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
            "isPublic", reader)
        9 -> {
          lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          availableLowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          isAvailableMembershipNotExistForAllUser = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          // For example, "price": null clears bit 12 and passes null, while omitting price leaves
          // bit 12 set so the default applies.
          price = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted",
            "isDeleted", reader)
        14 -> updatedAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        15 -> createdAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        16 -> {
          hideContent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          hideReplies = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> allowAllLink = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowAllLink",
            "allowAllLink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing those eight bits subtracts 4+128+512+1024+2048+4096+65536+131072 = 204420 from -1,
    // giving -204421. This branch therefore runs only when every optional key appeared, and the
    // plain constructor can take every value.
    if (mask0 == -204421) {
      // All parameters with default values were read
      return Post(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          authorUid = authorUid ?: throw Util.missingProperty("authorUid", "authorUid", reader),
          content = content,
          likedCount = likedCount ?: throw Util.missingProperty("likedCount", "likedCount", reader),
          replies = replies ?: throw Util.missingProperty("replies", "replies", reader),
          replyCount = replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
          attachments = attachments ?: throw Util.missingProperty("attachments", "attachments",
              reader),
          mediaLink = mediaLink,
          isPublic = isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
          lowerLimitMembershipId = lowerLimitMembershipId,
          availableLowerLimitMembershipId = availableLowerLimitMembershipId,
          isAvailableMembershipNotExistForAllUser = isAvailableMembershipNotExistForAllUser,
          price = price,
          isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          hideContent = hideContent,
          hideReplies = hideReplies,
          allowAllLink = allowAllLink ?: throw Util.missingProperty("allowAllLink", "allowAllLink",
              reader)
      )
    } else {
      // Missing parameters take their default values through the synthetic constructor
      val localConstructor: Constructor<Post> = this.constructorRef
          ?: Post::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              List::class.java,
              Int::class.javaPrimitiveType,
              List::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
              Int::class.javaObjectType,
              Boolean::class.javaPrimitiveType,
              Instant::class.java,
              Instant::class.java,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask fills the extra int parameter, and each bit still set tells the constructor to
      // use the default for that position. For example, a missing hideReplies leaves bit 17 set.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          authorUid ?: throw Util.missingProperty("authorUid", "authorUid", reader),
          content,
          likedCount ?: throw Util.missingProperty("likedCount", "likedCount", reader),
          replies ?: throw Util.missingProperty("replies", "replies", reader),
          replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
          attachments ?: throw Util.missingProperty("attachments", "attachments", reader),
          mediaLink,
          isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader),
          lowerLimitMembershipId,
          availableLowerLimitMembershipId,
          isAvailableMembershipNotExistForAllUser,
          price,
          isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
          updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          hideContent,
          hideReplies,
          allowAllLink ?: throw Util.missingProperty("allowAllLink", "allowAllLink", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written in options order. Whether a null optional field appears as JSON null or
   * is dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Post?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nested replies and attachments are written inline by their element adapters between this
    // beginObject and the matching endObject.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("authorUid")
    stringAdapter.toJson(writer, value_.authorUid)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("likedCount")
    intAdapter.toJson(writer, value_.likedCount)
    writer.name("replies")
    listOfReplyAdapter.toJson(writer, value_.replies)
    writer.name("replyCount")
    intAdapter.toJson(writer, value_.replyCount)
    writer.name("attachments")
    listOfPostAttachmentAdapter.toJson(writer, value_.attachments)
    writer.name("mediaLink")
    nullableStringAdapter.toJson(writer, value_.mediaLink)
    writer.name("isPublic")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.name("lowerLimitMembershipId")
    nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
    writer.name("availableLowerLimitMembershipId")
    nullableStringAdapter.toJson(writer, value_.availableLowerLimitMembershipId)
    writer.name("isAvailableMembershipNotExistForAllUser")
    nullableBooleanAdapter.toJson(writer, value_.isAvailableMembershipNotExistForAllUser)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("isDeleted")
    booleanAdapter.toJson(writer, value_.isDeleted)
    writer.name("updatedAt")
    // Timestamps are written by the same Instant adapter that fromJson reads with, so a round trip
    // keeps the format it accepts.
    instantAdapter.toJson(writer, value_.updatedAt)
    writer.name("createdAt")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.name("hideContent")
    nullableBooleanAdapter.toJson(writer, value_.hideContent)
    writer.name("hideReplies")
    nullableBooleanAdapter.toJson(writer, value_.hideReplies)
    writer.name("allowAllLink")
    booleanAdapter.toJson(writer, value_.allowAllLink)
    writer.endObject()
  }
}
