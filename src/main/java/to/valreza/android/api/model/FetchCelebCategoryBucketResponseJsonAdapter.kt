/*
 * Reads and writes FetchCelebCategoryBucketResponse as a JSON object with one required bucket
 * field. The nested value goes to an adapter that is looked up once at construction. Unknown keys
 * are skipped, so extra fields in the payload do not stop parsing.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class FetchCelebCategoryBucketResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchCelebCategoryBucketResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bucket")

  private val celebCategoryBucketResponseAdapter:
      JsonAdapter<CelebCategoryBucketResponse> =
      moshi.adapter<CelebCategoryBucketResponse>(CelebCategoryBucketResponse::class.java,
      emptySet(), "bucket")

  /**
   * Capacity 54 is the exact length of the result: a 21-character prefix, a 32-character type name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("FetchCelebCategoryBucketResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchCelebCategoryBucketResponse {
    var bucket: CelebCategoryBucketResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A bucket key that is present but null throws immediately. A repeated bucket key
            // keeps the last value read.
            bucket = celebCategoryBucketResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("bucket", "bucket", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so a missing bucket is reported once the whole object has
    // been consumed.
    return FetchCelebCategoryBucketResponse(
        bucket = bucket ?: throw Util.missingProperty("bucket", "bucket", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchCelebCategoryBucketResponse?) {
    // A null response has no object form, so it is refused here and never written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bucket")
    celebCategoryBucketResponseAdapter.toJson(writer, value_.bucket)
    writer.endObject()
  }
}
