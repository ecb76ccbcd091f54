/*
 * Converts FetchCelebCategoriesResponse to and from a JSON object. Each field goes through an
 * adapter that is fetched once from Moshi when the adapter is built. fromJson gathers the values
 * into nullable locals and builds the response only after the object closes. toJson writes both
 * fields in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class FetchCelebCategoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchCelebCategoriesResponse>() {
  /**
   * The order here sets the indexes: selectName returns 0 for customizedCategoryList and 1 for
   * categories, which must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customizedCategoryList",
      "categories")

  private val customizedCategoryListResponseAdapter:
      JsonAdapter<CustomizedCategoryListResponse> =
      moshi.adapter<CustomizedCategoryListResponse>(CustomizedCategoryListResponse::class.java,
      emptySet(), "customizedCategoryList")

  /**
   * MutableList's Java class is java.util.List, so this gets the adapter for a JSON array of
   * CelebCategoryResponse.
   */
  private val listOfCelebCategoryResponseAdapter:
      JsonAdapter<List<CelebCategoryResponse>> =
      moshi.adapter<List<CelebCategoryResponse>>(Types.newParameterizedType(MutableList::class.java,
      CelebCategoryResponse::class.java), emptySet(), "categories")

  /**
   * Capacity 50 is the exact length of the result: a 21-character prefix, a 28-character type name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("FetchCelebCategoriesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchCelebCategoriesResponse {
    var customizedCategoryList: CustomizedCategoryListResponse? = null
    var categories: List<CelebCategoryResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here at once. A repeated key just overwrites the earlier
            // value.
            customizedCategoryList =
                customizedCategoryListResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("customizedCategoryList", "customizedCategoryList", reader)
        }
        1 -> {
            categories = listOfCelebCategoryResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("categories", "categories", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its local null, and it fails here with the property
    // name. An empty categories array is non-null and is accepted.
    return FetchCelebCategoriesResponse(
        customizedCategoryList = customizedCategoryList ?: throw
            Util.missingProperty("customizedCategoryList", "customizedCategoryList", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchCelebCategoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customizedCategoryList")
    customizedCategoryListResponseAdapter.toJson(writer, value_.customizedCategoryList)
    writer.name("categories")
    listOfCelebCategoryResponseAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
