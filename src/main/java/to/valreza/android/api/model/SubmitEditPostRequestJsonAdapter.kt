/*
 * Converts SubmitEditPostRequest to and from JSON with Moshi. Reading matches each key against a
 * fixed name table and hands the value to a per-type child adapter. A bitmask records which
 * optional keys appeared, and that mask then picks between the plain constructor and a cached
 * reflective constructor that fills absent properties with their Kotlin defaults. Writing emits
 * every property under its JSON key in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
class SubmitEditPostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitEditPostRequest>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the when branches
   * in fromJson; index 2, for example, is isFree.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "externalLink",
      "isFree", "lowerLimitMembershipId", "createdAt", "publishNow", "hideContent", "hideReplies",
      "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPublic")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "reservedAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPublishImmediately")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "price")

  /**
   * Looked up when first needed and then cached. Concurrent first calls may each look it up and
   * store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SubmitEditPostRequest>? = null

  override fun fromJson(reader: JsonReader): SubmitEditPostRequest {
    var isPublic: Boolean? = null
    // Starts with all bits set. Each optional property that is found clears its bit, from content
    // at bit 0 through price at bit 8. Bit 2 stays set because isFree is required.
    var mask0 = -1
    var content: String? = null
    var link: String? = null
    var lowerLimitMembershipId: String? = null
    var reservedAt: Instant? = null
    var isPublishImmediately: Boolean? = null
    var hideContent: Boolean? = null
    var hideReplies: Boolean? = null
    var price: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = nullableStringAdapter.fromJson(reader)
          // A key present with a JSON null still clears its bit and passes null explicitly, which
          // matches the default anyway.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // isFree maps to a non-null Boolean, so a JSON null is rejected here at once instead of
          // when the object is built.
          isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
              "isFree", reader)
        }
        3 -> {
          lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          reservedAt = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isPublishImmediately = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          hideContent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          hideReplies = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          price = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffe04.toInt()) {
      SubmitEditPostRequest(
          content = content,
          link = link,
          isPublic = isPublic ?: throw Util.missingProperty("isPublic", "isFree", reader),
          lowerLimitMembershipId = lowerLimitMembershipId,
          reservedAt = reservedAt,
          isPublishImmediately = isPublishImmediately,
          hideContent = hideContent,
          hideReplies = hideReplies,
          price = price
      )
    } else {
      // Example: input with only isFree and content leaves mask0 at 0xfffffffe. This synthetic
      // constructor then takes the mask, whose set bits 1 and 3 to 8 tell it to apply defaults for
      // link, lowerLimitMembershipId and the rest. The trailing marker argument is passed as null.
      val localConstructorRef = this.constructorRef
          ?: SubmitEditPostRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Instant::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructorRef 
          .newInstance(
              content,
              link,
              isPublic ?: throw Util.missingProperty("isPublic",
              "isFree", reader),
              lowerLimitMembershipId,
              reservedAt,
              isPublishImmediately,
              hideContent,
              hideReplies,
              price,
              mask0,
              null
          )
    }
  }

  /**
   * Whether null-valued properties appear in the output or are dropped depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SubmitEditPostRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("externalLink")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("isFree")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.name("lowerLimitMembershipId")
    nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
    writer.name("createdAt")
    nullableInstantAdapter.toJson(writer, value_.reservedAt)
    writer.name("publishNow")
    nullableBooleanAdapter.toJson(writer, value_.isPublishImmediately)
    writer.name("hideContent")
    nullableBooleanAdapter.toJson(writer, value_.hideContent)
    writer.name("hideReplies")
    nullableBooleanAdapter.toJson(writer, value_.hideReplies)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.endObject()
  }

  override fun toString(): String {
    // 43 is the exact length of the result: 21 characters of prefix, 21 of class name and the
    // closing parenthesis.
    return buildString(43) {
      append("GeneratedJsonAdapter(").append("SubmitEditPostRequest").append(')')
    }
  }
}
