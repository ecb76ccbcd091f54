/*
 * Converts DeleteChatAttachmentRequest to and from a JSON object with chatMessageId, index and
 * fromNotice. Each field has its own adapter, taken from Moshi at construction. fromJson collects
 * the fields into nullable locals in whatever order they arrive and skips unknown keys. It builds
 * the request only after endObject, so every field is required and none may be JSON null. toJson
 * writes the three keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeleteChatAttachmentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteChatAttachmentRequest>() {
  /**
   * selectName returns the position in this list: 0 is chatMessageId, 1 is index and 2 is
   * fromNotice. The when branches must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chatMessageId", "index", "fromNotice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chatMessageId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "fromNotice")

  /**
   * 49 equals the output length: 21 for the prefix, 27 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DeleteChatAttachmentRequest").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteChatAttachmentRequest {
    var chatMessageId: String? = null
    var index: Int? = null
    var fromNotice: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          chatMessageId =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatMessageId", "chatMessageId", reader)
        }
        1 -> {
          // An explicit null fails here with unexpectedNull, which is a different error from the
          // missing-key one raised after the loop.
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
        }
        2 -> {
          fromNotice = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fromNotice", "fromNotice", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the next pass of the loop would read
          // the unknown value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the three keys left out keeps its local null, which throws missingProperty. Repeated
    // keys keep the last value read.
    return DeleteChatAttachmentRequest(
        chatMessageId = chatMessageId ?: throw Util.missingProperty("chatMessageId", "chatMessageId", reader),
        index = index ?: throw Util.missingProperty("index", "index", reader),
        fromNotice = fromNotice ?: throw Util.missingProperty("fromNotice", "fromNotice", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteChatAttachmentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatMessageId")
    stringAdapter.toJson(writer, value_.chatMessageId)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("fromNotice")
    booleanAdapter.toJson(writer, value_.fromNotice)
    writer.endObject()
  }
}
