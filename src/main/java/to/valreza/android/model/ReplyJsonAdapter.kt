/*
 * Converts Reply objects to and from JSON objects with Moshi. fromJson matches each name against
 * the options table, reads the value into a local, and uses a bit mask to record which parameters
 * that have defaults appeared. It then builds the Reply directly, or through the cached Kotlin
 * defaults constructor. toJson writes all nine fields back in a fixed order. Every field adapter
 * is fetched once from the Moshi instance at construction, so the only state that changes later is
 * the cached constructor.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
public class ReplyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reply>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson switch
   * on that index. A new name therefore needs a branch with the matching number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "authorUid", "content",
      "state", "replies", "replyCount", "mentionedUid", "updatedAt", "createdAt")

  /**
   * Shared by id, authorUid and content. The trailing name only labels this lookup in Moshi's
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val replyStateAdapter: JsonAdapter<ReplyState> = moshi.adapter<ReplyState>(ReplyState::class.java,
      emptySet(), "state")

  private val nullableListOfReplyAdapter: JsonAdapter<List<Reply>?> =
      moshi.adapter<List<Reply>?>(Types.newParameterizedType(List::class.java, Reply::class.java),
      emptySet(), "replies")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "replyCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "mentionedUid")

  /**
   * Shared by updatedAt and createdAt, so both timestamps use the same Instant encoding.
   */
  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "updatedAt")

  /**
   * Caches the constructor found by reflection, and Volatile makes a lookup done on one thread
   * visible to others. If two first calls race, each does the lookup and stores the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Reply>? = null

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Reply").append(')') }

  public override fun fromJson(reader: JsonReader): Reply {
    // Every field starts as null. After the loop, null means the name never appeared or, for the
    // two nullable fields, that it appeared with JSON null.
    var id: String? = null
    var authorUid: String? = null
    var content: String? = null
    var state: ReplyState? = null
    var replies: List<Reply>? = null
    var replyCount: Int? = null
    var mentionedUid: String? = null
    var updatedAt: Instant? = null
    var createdAt: Instant? = null
    // Each cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name repeats, its value is parsed again and overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here. A field that is absent fails
          // only after the loop, with missingProperty.
          if (id == null) throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          authorUid = stringAdapter.fromJson(reader)
          if (authorUid == null) throw Util.unexpectedNull("authorUid", "authorUid", reader)
        }
        2 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) throw Util.unexpectedNull("content", "content", reader)
        }
        3 -> {
          state = replyStateAdapter.fromJson(reader)
          if (state == null) throw Util.unexpectedNull("state", "state", reader)
        }
        4 -> {
          replies = nullableListOfReplyAdapter.fromJson(reader)
          // This property is nullable, so don't check for null
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          replyCount = intAdapter.fromJson(reader)
          if (replyCount == null) throw Util.unexpectedNull("replyCount", "replyCount", reader)
        }
        6 -> {
          mentionedUid = nullableStringAdapter.fromJson(reader)
          // This property is nullable, so don't check for null
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          updatedAt = instantAdapter.fromJson(reader)
          if (updatedAt == null) throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
        }
        8 -> {
          createdAt = instantAdapter.fromJson(reader)
          if (createdAt == null) throw Util.unexpectedNull("createdAt", "createdAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 4 (16) and bit 6 (64) from -1 gives -1 - 16 - 64 = -81, so this branch runs
    // only when both replies and mentionedUid appeared. If only replies was sent, mask0 is -17 and
    // the else branch runs.
    if (mask0 == -81) {
      // All parameters with defaults were present, so the primary constructor is used
      return Reply(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          authorUid = authorUid ?: throw Util.missingProperty("authorUid", "authorUid", reader),
          content = content ?: throw Util.missingProperty("content", "content", reader),
          state = state ?: throw Util.missingProperty("state", "state", reader),
          replies = replies,
          replyCount = replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
          mentionedUid = mentionedUid,
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Reply> = this.constructorRef
          ?: Reply::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, ReplyState::class.java, List::class.java, Int::class.javaPrimitiveType,
          String::class.java, Instant::class.java, Instant::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor takes the nine values, then the mask, then a null marker. Each
      // bit still set, such as bit 6 when only replies was sent, makes it use Reply's own default
      // in place of the null passed. Absent required fields still throw before the call.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          authorUid ?: throw Util.missingProperty("authorUid", "authorUid", reader),
          content ?: throw Util.missingProperty("content", "content", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          replies,
          replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
          mentionedUid,
          updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property, including the nullable ones, in the same order as options. A null Reply
   * throws here rather than being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: Reply?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("authorUid")
    stringAdapter.toJson(writer, value_.authorUid)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("state")
    replyStateAdapter.toJson(writer, value_.state)
    writer.name("replies")
    // A null replies or mentionedUid reaches the writer as JSON null, and the writer's
    // serializeNulls setting decides whether the name is kept.
    nullableListOfReplyAdapter.toJson(writer, value_.replies)
    writer.name("replyCount")
    intAdapter.toJson(writer, value_.replyCount)
    writer.name("mentionedUid")
    nullableStringAdapter.toJson(writer, value_.mentionedUid)
    writer.name("updatedAt")
    instantAdapter.toJson(writer, value_.updatedAt)
    writer.name("createdAt")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
