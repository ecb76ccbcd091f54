/*
 * Converts AlarmFeedMentionedOnCommentData to and from a JSON object, with the required postId
 * carried under the JSON key rootKey. fromJson reads keys in any order, skips unknown ones, and
 * tracks in mask0 which optional fields appeared. It then calls either the plain constructor or a
 * cached reflective constructor that fills in defaults. toJson always writes all three keys in a
 * fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class AlarmFeedMentionedOnCommentDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlarmFeedMentionedOnCommentData>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson: 0 rootKey, 1
   * thumbnailUrl, 2 hasExternalLink.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rootKey", "thumbnailUrl",
      "hasExternalLink")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "postId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasExternalLink")

  @Volatile
  private var constructorRef: Constructor<AlarmFeedMentionedOnCommentData>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AlarmFeedMentionedOnCommentData").append(')') }

  override fun fromJson(reader: JsonReader): AlarmFeedMentionedOnCommentData {
    var postId: String? = null
    var thumbnailUrl: String? = null
    var hasExternalLink: Boolean? = null
    // Starts with every bit set; reading an optional field clears its bit (0x2 thumbnailUrl, 0x4
    // hasExternalLink), and a bit still set later asks the constructor for that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // postId of type kotlin.String uses non-null adapter
          postId = stringAdapter.fromJson(reader)
          // An explicit JSON null for the required postId fails right away rather than at
          // construction.
          if (postId == null) {
              throw com.squareup.moshi.internal.Util.unexpectedNull("postId", "rootKey",
              reader)
          }
        }
        1 -> {
            // thumbnailUrl of type kotlin.String? uses nullable adapter
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
            // $mask is unset
          mask0 = mask0 and 0x0000000000000002.inv()
        }
        2 -> {
            // hasExternalLink of type kotlin.Boolean? uses nullable adapter
          hasExternalLink = nullableBooleanAdapter.fromJson(reader)
            // $mask is unset
          mask0 = mask0 and 0x0000000000000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both optional keys present, mask0 is -1 with bits 1 and 2 cleared, which equals
    // 0x6.inv() (-7), so the plain constructor runs; with only thumbnailUrl present mask0 is -3,
    // so the reflective path applies hasExternalLink's default.
    if (mask0 == 0x0000000000000006.inv()) {
      if (postId == null) {
        throw com.squareup.moshi.internal.Util.missingProperty("postId", "rootKey", reader)
      }
      return AlarmFeedMentionedOnCommentData(
        postId = postId,
        thumbnailUrl = thumbnailUrl,
        hasExternalLink = hasExternalLink
      )
    }
    val constructorRef = this.constructorRef ?:
        AlarmFeedMentionedOnCommentData::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return constructorRef.newInstance(
          postId ?: throw com.squareup.moshi.internal.Util.missingProperty("postId", "rootKey", reader),
          thumbnailUrl,
          hasExternalLink,
          mask0,
          /*DefaultConstructorMarker*/ null)
  }

  override fun toJson(writer: JsonWriter, value: AlarmFeedMentionedOnCommentData?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("rootKey")
    stringAdapter.toJson(writer, value.postId)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("hasExternalLink")
    nullableBooleanAdapter.toJson(writer, value.hasExternalLink)
    writer.endObject()
  }
}
