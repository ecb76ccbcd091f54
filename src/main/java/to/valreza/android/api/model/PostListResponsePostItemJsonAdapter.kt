/*
 * Converts PostListResponsePostItem to and from JSON with Moshi, mapping 26 JSON keys onto the
 * class's constructor parameters, several of them under different names. fromJson reads keys in
 * any order into locals, rejects null or missing values for the required ones, and records in an
 * int bitmask which optional keys were seen. toJson writes every property back under its JSON key
 * in a fixed order. When every optional key appeared, the primary constructor is called directly;
 * otherwise a reflective constructor that applies the Kotlin defaults is looked up once and cached
 * in constructorRef for later calls.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

/**
 * All child adapters are requested from the given Moshi once, at construction, and reused for
 * every read and write.
 */
class PostListResponsePostItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostListResponsePostItem>() {
  /**
   * Order matters: selectName returns an index into this list, the when branches in fromJson are
   * numbered by it, and each optional field's mask bit uses the same index, so inserting a key
   * shifts every later case. Some keys differ from the property names, for example externalLink
   * fills mediaLink, isFree fills isPublic and paidPost fills purchaseData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "authorUserKey",
      "content", "attachments", "externalLink", "hasExternalLink", "replies", "likeCount",
      "liked", "replyCount", "deleted", "needAdultConfirm", "subscribed", "isFree",
      "lowerLimitMembershipId", "lowerLimitMembership", "notSubscribable", "pinned", "updatedAt",
      "createdAt", "hideContent", "hideReplies", "price", "paidPost", "allowAllLink",
      "needWatermarked")

  /**
   * Shared by id and authorUserKey; the trailing name argument only labels the lookup for Moshi's
   * error messages, so one instance serves every field of that type.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Reused for content, externalLink and lowerLimitMembershipId, all of which may hold JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "content")

  private val nullableListOfPostListResponseAttachmentItemAdapter:
      JsonAdapter<List<PostListResponseAttachmentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PostListResponseAttachmentItem::class.java), emptySet(), "attachments")

  /**
   * The boxed Boolean type lets JSON null read as null; this one instance serves every optional
   * flag, despite its hasMediaLink label.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMediaLink")

  private val nullableListOfPostListResponseReplyItemAdapter:
      JsonAdapter<List<PostListResponseReplyItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PostListResponseReplyItem::class.java), emptySet(), "replies")

  /**
   * Used for likeCount and replyCount, which map to non-null Int parameters, so a null result
   * makes fromJson throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "likeCount")

  /**
   * Only deleted uses this non-null Boolean adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "deleted")

  private val nullableMembershipPlanResponseAdapter:
      JsonAdapter<MembershipPlanResponse?> =
      moshi.adapter(MembershipPlanResponse::class.java, emptySet(), "availableLowerLimitMembership")

  /**
   * Moshi has no built-in adapter for the threetenbp Instant, so the Moshi passed in must have one
   * registered or this lookup throws while the adapter is built.
   */
  private val instantAdapter: JsonAdapter<Instant> =
      moshi.adapter(Instant::class.java, emptySet(), "updatedAt")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

  private val nullablePostPurchaseDataResponseAdapter:
      JsonAdapter<PostPurchaseDataResponse?> =
      moshi.adapter(PostPurchaseDataResponse::class.java, emptySet(), "purchaseData")

  /**
   * Cache for the defaults constructor; volatile so a lookup made on one thread is visible to
   * others, and if two threads race, both store the same declared constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PostListResponsePostItem>? = null

  /**
   * The capacity 46 is the exact length of the result: 21 chars for the prefix, 24 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PostListResponsePostItem").append(')')
  }

  /**
   * Every field starts as null so that absence can be told apart from a value. Required keys are
   * checked twice: a JSON null fails at once through unexpectedNull, and a key never seen fails
   * after the object ends through missingProperty. A key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): PostListResponsePostItem {
      var id: String? = null
      var authorUserKey: String? = null
      var content: String? = null
      var attachments: List<PostListResponseAttachmentItem>? = null
      var mediaLink: String? = null
      var hasMediaLink: Boolean? = null
      var replies: List<PostListResponseReplyItem>? = null
      var likeCount: Int? = null
      var liked: Boolean? = null
      var replyCount: Int? = null
      var deleted: Boolean? = null
      var needAdultConfirm: Boolean? = null
      var subscribed: Boolean? = null
      var isPublic: Boolean? = null
      var lowerLimitMembershipId: String? = null
      var lowerLimitMembership: MembershipPlanResponse? = null
      var notSubscribable: Boolean? = null
      var pinned: Boolean? = null
      var updatedAt: Instant? = null
      var createdAt: Instant? = null
      var hideContent: Boolean? = null
      var hideReplies: Boolean? = null
      var price: Int? = null
      var purchaseData: PostPurchaseDataResponse? = null
      var allowAllLink: Boolean? = null
      var needWatermarked: Boolean? = null
      // All 32 bits start set, meaning every parameter should take its default; each optional key
      // that is read clears the bit at its own index. Required fields (indices 0, 1, 7, 9, 10, 18,
      // 19) and the unused bits 26 to 31 are never cleared.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName matches the next name against the prepared options and returns its index,
          // or -1 when the name is not in the list.
          when (reader.selectName(this.options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Both the name and its whole value, including any nested object or array, must
                  // be consumed, or the next read would start in the middle of the value.
                  reader.skipValue()
              }
              0 -> {
                  id = this.stringAdapter.fromJson(reader)
                  // A required key sent as JSON null fails right here, with the reader's current
                  // path in the error.
                  if (id === null) {
                      throw Util.unexpectedNull("id", "id", reader)
                  }
              }
              1 -> {
                  authorUserKey = this.stringAdapter.fromJson(reader)
                  if (authorUserKey === null) {
                      throw Util.unexpectedNull("authorUserKey", "authorUserKey", reader)
                  }
              }
              2 -> {
                  content = this.nullableStringAdapter.fromJson(reader)
                  // Clears bit 2. The bit is cleared even when the value read is JSON null, so an
                  // explicit null replaces content's default with null instead of keeping the
                  // default.
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              3 -> {
                  attachments =
                      this.nullableListOfPostListResponseAttachmentItemAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
              4 -> {
                  mediaLink = this.nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffef.toInt()
              }
              5 -> {
                  hasMediaLink = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffdf.toInt()
              }
              6 -> {
                  replies = this.nullableListOfPostListResponseReplyItemAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffbf.toInt()
              }
              7 -> {
                  // Required fields have no mask bit; their presence is checked after the loop
                  // with missingProperty.
                  likeCount = this.intAdapter.fromJson(reader)
                  if (likeCount === null) {
                      throw Util.unexpectedNull("likeCount", "likeCount", reader)
                  }
              }
              8 -> {
                  liked = this.nullableBooleanAdapter.fromJson(reader)
                  // Bit 7 is skipped because index 7 is the required likeCount, so liked at index
                  // 8 clears 0xfffffeff.
                  mask0 = mask0 and 0xfffffeff.toInt()
              }
              9 -> {
                  replyCount = this.intAdapter.fromJson(reader)
                  if (replyCount === null) {
                      throw Util.unexpectedNull("replyCount", "replyCount", reader)
                  }
              }
              10 -> {
                  deleted = this.booleanAdapter.fromJson(reader)
                  if (deleted === null) {
                      throw Util.unexpectedNull("deleted", "deleted", reader)
                  }
              }
              11 -> {
                  needAdultConfirm = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffff7ff.toInt()
              }
              12 -> {
                  subscribed = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffefff.toInt()
              }
              13 -> {
                  isPublic = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffdfff.toInt()
              }
              14 -> {
                  lowerLimitMembershipId = this.nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffbfff.toInt()
              }
              15 -> {
                  lowerLimitMembership =
                      this.nullableMembershipPlanResponseAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffff7fff.toInt()
              }
              16 -> {
                  notSubscribable = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffeffff.toInt()
              }
              17 -> {
                  pinned = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffdffff.toInt()
              }
              18 -> {
                  // Both timestamps are required, so a null Instant stops parsing instead of
                  // reaching the constructor.
                  updatedAt = this.instantAdapter.fromJson(reader)
                  if (updatedAt === null) {
                      throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                  }
              }
              19 -> {
                  createdAt = this.instantAdapter.fromJson(reader)
                  if (createdAt === null) {
                      throw Util.unexpectedNull("createdAt", "createdAt", reader)
                  }
              }
              20 -> {
                  hideContent = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffefffff.toInt()
              }
              21 -> {
                  hideReplies = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffdfffff.toInt()
              }
              22 -> {
                  // price is nullable, so a JSON null is stored and its bit 22 is still cleared.
                  price = this.nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffbfffff.toInt()
              }
              23 -> {
                  purchaseData = this.nullablePostPurchaseDataResponseAdapter.fromJson(reader)
                  mask0 = mask0 and 0xff7fffff.toInt()
              }
              24 -> {
                  allowAllLink = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfeffffff.toInt()
              }
              25 -> {
                  needWatermarked = this.nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfdffffff.toInt()
              }
          }
      }
      // endObject must follow the loop so the reader is left after the closing brace for whatever
      // reads next.
      reader.endObject()
      // 0xfc0c0683 keeps set only the bits 26 to 31 and the required indices 0, 1, 7, 9, 10, 18
      // and 19, so equality means every optional key was present. If only content were absent, bit
      // 2 would stay set, giving 0xfc0c0687, and parsing would fall through to the reflective
      // path.
      if (mask0 == 0xfc0c0683.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly.
          return PostListResponsePostItem(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              authorUserKey = authorUserKey ?: throw Util.missingProperty("authorUserKey", "authorUserKey",
              reader),
              content = content,
              attachments = attachments,
              mediaLink = mediaLink,
              hasMediaLink = hasMediaLink,
              replies = replies,
              likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
              liked = liked,
              replyCount = replyCount ?: throw Util.missingProperty("replyCount", "replyCount",
              reader),
              deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
              isAdultCertificationNeededToAccess = needAdultConfirm,
              isSubscribed = subscribed,
              isPublic = isPublic,
              lowerLimitMembershipId = lowerLimitMembershipId,
              availableLowerLimitMembership = lowerLimitMembership,
              notSubscribable = notSubscribable,
              isPinned = pinned,
              updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
              createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
              hideContent = hideContent,
              hideReplies = hideReplies,
              price = price,
              purchaseData = purchaseData,
              allowAllLink = allowAllLink,
              needWatermarked = needWatermarked,
          )
      }
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<PostListResponsePostItem> = this.constructorRef
          ?: PostListResponsePostItem::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              List::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
              List::class.java,
              Int::class.javaPrimitiveType,
              Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              String::class.java,
              MembershipPlanResponse::class.java,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Instant::class.java,
              Instant::class.java,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaObjectType,
              PostPurchaseDataResponse::class.java,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0, whose set bits tell the
      // defaults constructor which parameters to replace with their defaults, then a null marker
      // that only fills the marker slot. Required values are still checked here, because a missing
      // key leaves the local null on this path too.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          authorUserKey ?: throw Util.missingProperty("authorUserKey", "authorUserKey", reader),
          content,
          attachments,
          mediaLink,
          hasMediaLink,
          replies,
          likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
          liked,
          replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
          deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
          needAdultConfirm,
          subscribed,
          isPublic,
          lowerLimitMembershipId,
          lowerLimitMembership,
          notSubscribable,
          pinned,
          updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          hideContent,
          hideReplies,
          price,
          purchaseData,
          allowAllLink,
          needWatermarked,
          mask0,
          /*DefaultConstructorMarker*/ null,
      )
  }

  /**
   * The value must not be null; nullable values are written through nullSafe() instead.
   */
  override fun toJson(writer: JsonWriter, value_: PostListResponsePostItem?) {
      if (value_ === null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Every key is always written, in the same order as the options list; a null property is
      // handed to the child adapter, and the writer's own null setting decides how it appears.
      writer.name("id")
      this.stringAdapter.toJson(writer, value_.id)
      writer.name("authorUserKey")
      this.stringAdapter.toJson(writer, value_.authorUserKey)
      writer.name("content")
      this.nullableStringAdapter.toJson(writer, value_.content)
      writer.name("attachments")
      this.nullableListOfPostListResponseAttachmentItemAdapter.toJson(writer, value_.attachments)
      writer.name("externalLink")
      // Property names are mapped back to their JSON keys: mediaLink is written as externalLink,
      // and hasMediaLink as hasExternalLink.
      this.nullableStringAdapter.toJson(writer, value_.mediaLink)
      writer.name("hasExternalLink")
      this.nullableBooleanAdapter.toJson(writer, value_.hasMediaLink)
      writer.name("replies")
      this.nullableListOfPostListResponseReplyItemAdapter.toJson(writer, value_.replies)
      writer.name("likeCount")
      this.intAdapter.toJson(writer, value_.likeCount)
      writer.name("liked")
      this.nullableBooleanAdapter.toJson(writer, value_.liked)
      writer.name("replyCount")
      this.intAdapter.toJson(writer, value_.replyCount)
      writer.name("deleted")
      this.booleanAdapter.toJson(writer, value_.deleted)
      writer.name("needAdultConfirm")
      // isAdultCertificationNeededToAccess, isSubscribed and isPublic are written as
      // needAdultConfirm, subscribed and isFree, matching the keys fromJson reads.
      this.nullableBooleanAdapter.toJson(writer, value_.isAdultCertificationNeededToAccess)
      writer.name("subscribed")
      this.nullableBooleanAdapter.toJson(writer, value_.isSubscribed)
      writer.name("isFree")
      this.nullableBooleanAdapter.toJson(writer, value_.isPublic)
      writer.name("lowerLimitMembershipId")
      this.nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
      writer.name("lowerLimitMembership")
      // availableLowerLimitMembership is written under lowerLimitMembership so that fromJson's
      // index 15 reads it back.
      this.nullableMembershipPlanResponseAdapter.toJson(writer,
          value_.availableLowerLimitMembership)
      writer.name("notSubscribable")
      this.nullableBooleanAdapter.toJson(writer, value_.notSubscribable)
      writer.name("pinned")
      // isPinned goes out as pinned.
      this.nullableBooleanAdapter.toJson(writer, value_.isPinned)
      writer.name("updatedAt")
      this.instantAdapter.toJson(writer, value_.updatedAt)
      writer.name("createdAt")
      this.instantAdapter.toJson(writer, value_.createdAt)
      writer.name("hideContent")
      this.nullableBooleanAdapter.toJson(writer, value_.hideContent)
      writer.name("hideReplies")
      this.nullableBooleanAdapter.toJson(writer, value_.hideReplies)
      writer.name("price")
      this.nullableIntAdapter.toJson(writer, value_.price)
      writer.name("paidPost")
      // purchaseData is written as paidPost, index 23 on the read side.
      this.nullablePostPurchaseDataResponseAdapter.toJson(writer, value_.purchaseData)
      writer.name("allowAllLink")
      this.nullableBooleanAdapter.toJson(writer, value_.allowAllLink)
      writer.name("needWatermarked")
      this.nullableBooleanAdapter.toJson(writer, value_.needWatermarked)
      // The object is closed only after all 26 names, so the output always has the same set of
      // keys in the same order.
      writer.endObject()
  }
}
