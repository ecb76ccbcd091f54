/*
 * Converts PostPurchaseMethodSelectDialogData to and from a JSON object by handing each property
 * to a Moshi adapter that is built once in the constructor. fromJson collects the fields in any
 * order into nullable locals and builds the object only after the whole JSON object is read.
 * toJson always writes all four names in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PostPurchaseMethodSelectDialogDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<PostPurchaseMethodSelectDialogData>() {
  /**
   * The position of each name in this list is the index that selectName returns, so branches 0 to
   * 3 in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postId",
      "authorUid", "subscriptionMethod", "paymentMethod")

  /**
   * One String adapter serves both postId and authorUid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postId")

  private val subscriptionAdapter: JsonAdapter<PostPurchaseMethod.Subscription> =
      moshi.adapter(PostPurchaseMethod.Subscription::class.java, emptySet(), "subscriptionMethod")

  private val paymentAdapter: JsonAdapter<PostPurchaseMethod.Payment> =
      moshi.adapter(PostPurchaseMethod.Payment::class.java, emptySet(), "paymentMethod")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PostPurchaseMethodSelectDialogData").append(')') 
  }

  override fun fromJson(reader: JsonReader): PostPurchaseMethodSelectDialogData {
    var postId: String? = null
    var authorUid: String? = null
    var subscriptionMethod: PostPurchaseMethod.Subscription? = null
    var paymentMethod: PostPurchaseMethod.Payment? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options gives -1. A repeated name overwrites the earlier value, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once. An absent key is only detected after
          // endObject.
          postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId",
              reader)
        }
        1 -> {
          authorUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorUid",
              "authorUid", reader)
        }
        2 -> {
          subscriptionMethod = subscriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "subscriptionMethod", "subscriptionMethod", reader)
        }
        3 -> {
          paymentMethod = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "paymentMethod", "paymentMethod", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A property that never appeared leaves its local null, so an object with only postId and
    // authorUid fails on subscriptionMethod.
    val _result = PostPurchaseMethodSelectDialogData(
        postId = postId ?: throw Util.missingProperty("postId", "postId", reader),
        authorUid = authorUid ?: throw Util.missingProperty("authorUid", "authorUid", reader),
        subscriptionMethod = subscriptionMethod ?: throw
            Util.missingProperty("subscriptionMethod", "subscriptionMethod", reader),
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "paymentMethod", reader)
    )

    return _result
  }

  override fun toJson(writer: JsonWriter, value_: PostPurchaseMethodSelectDialogData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The output always contains all four keys, in the same order as options.
    writer.beginObject()
    writer.name("postId")
    stringAdapter.toJson(writer, value_.postId)
    writer.name("authorUid")
    stringAdapter.toJson(writer, value_.authorUid)
    writer.name("subscriptionMethod")
    subscriptionAdapter.toJson(writer, value_.subscriptionMethod)
    writer.name("paymentMethod")
    paymentAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }
}
