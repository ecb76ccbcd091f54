/*
 * Converts ReplyListItem objects to and from JSON with Moshi. fromJson requires the reply object
 * and hands it to the Reply adapter that Moshi resolves. A bit mask records which of the three
 * optional fields appeared. When any of them is missing, the cached defaults constructor is called
 * so those fields take their declared null defaults. toJson writes all four fields.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class ReplyListItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyListItem>() {
  /**
   * Positions 0 to 3 match both the when branches and the constructor parameter bits used in
   * mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reply", "authorProfile",
      "mentionedProfile", "parentReplyId")

  private val replyAdapter: JsonAdapter<Reply> = moshi.adapter<Reply>(Reply::class.java, emptySet(),
      "reply")

  /**
   * One Profile adapter serves both authorProfile and mentionedProfile.
   */
  private val nullableProfileAdapter: JsonAdapter<Profile?> = moshi.adapter<Profile?>(Profile::class.java,
      emptySet(), "authorProfile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "parentReplyId")

  @Volatile
  private var constructorRef: Constructor<ReplyListItem>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReplyListItem").append(')') }

  public override fun fromJson(reader: JsonReader): ReplyListItem {
    var reply: Reply? = null
    var authorProfile: Profile? = null
    var mentionedProfile: Profile? = null
    var parentReplyId: String? = null
    // Each cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // reply has no default, so it sets no mask bit, and an explicit null is rejected at once.
        0 -> reply = replyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("reply", "reply", reader)
        1 -> {
          authorProfile = nullableProfileAdapter.fromJson(reader)
          // Bit 1 is the constructor position of authorProfile. It is cleared even when the JSON
          // value is null.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          mentionedProfile = nullableProfileAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          parentReplyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2 and 3 from -1 gives -1 - 2 - 4 - 8 = -15, so this holds only when all
    // three optional names appeared. If only authorProfile was sent, mask0 is -3 and the else
    // branch runs.
    if (mask0 == -15) {
      // All parameters with defaults were present, so the primary constructor is used
      return ReplyListItem(
          reply = reply ?: throw Util.missingProperty("reply", "reply", reader),
          authorProfile = authorProfile,
          mentionedProfile = mentionedProfile,
          parentReplyId = parentReplyId,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ReplyListItem> = this.constructorRef
          ?: ReplyListItem::class.java.getDeclaredConstructor(Reply::class.java, Profile::class.java,
          Profile::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With a mask of -3, bits 2 and 3 stay set, so mentionedProfile and parentReplyId take the
      // null defaults declared on ReplyListItem rather than the values passed. A missing reply
      // still throws before the call.
      return localConstructor.newInstance(
          reply ?: throw Util.missingProperty("reply", "reply", reader),
          authorProfile,
          mentionedProfile,
          parentReplyId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Always writes all four names, so optional fields come out as JSON null when the writer
   * serializes nulls. A null item itself throws.
   */
  public override fun toJson(writer: JsonWriter, value_: ReplyListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reply")
    replyAdapter.toJson(writer, value_.reply)
    writer.name("authorProfile")
    nullableProfileAdapter.toJson(writer, value_.authorProfile)
    writer.name("mentionedProfile")
    nullableProfileAdapter.toJson(writer, value_.mentionedProfile)
    writer.name("parentReplyId")
    nullableStringAdapter.toJson(writer, value_.parentReplyId)
    writer.endObject()
  }
}
