/*
 * Converts MyRankListItem to and from a JSON object with Moshi, handing each field to a per-type
 * adapter. Reading collects values into nullable locals in whatever key order arrives, then builds
 * the item after the object closes. Writing always emits all five keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 마이페이지 랭킹 리스트 아이템의 JSON 어댑터
 */
public class MyRankListItemJsonAdapter(moshi: Moshi) : JsonAdapter<MyRankListItem>() {
  /**
   * Each name's index here is the branch number matched in fromJson, so reordering these names
   * means renumbering that when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("celebrityUid", "celebrityName",
      "celebrityProfileUrl", "rank", "isMisaTo")

  /**
   * This one string adapter serves all three string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "celebrityUid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")

  /**
   * The boxed Boolean type lets JSON null pass through as a Kotlin null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMisaTo")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MyRankListItem").append(')') }

  override fun fromJson(reader: JsonReader): MyRankListItem {
    var celebrityUid: String? = null
    var celebrityName: String? = null
    var celebrityProfileUrl: String? = null
    var rank: Int? = null
    var isMisaTo: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once rather than waiting for the
        // missing-property check.
        0 -> celebrityUid = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("celebrityUid", "celebrityUid", reader)
        1 -> celebrityName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("celebrityName", "celebrityName", reader)
        2 -> celebrityProfileUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("celebrityProfileUrl", "celebrityProfileUrl", reader)
        3 -> rank = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rank", "rank", reader)
        // An explicit null and an absent key both leave isMisaTo null.
        4 -> isMisaTo = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the key and its whole value must be skipped to keep the reader positioned at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected only here, after the full object is read; for example,
    // {"celebrityUid":"a"} fails on celebrityName.
    return MyRankListItem(
        celebrityUid = celebrityUid
            ?: throw Util.missingProperty("celebrityUid", "celebrityUid", reader),
        celebrityName = celebrityName
            ?: throw Util.missingProperty("celebrityName", "celebrityName", reader),
        celebrityProfileUrl = celebrityProfileUrl
            ?: throw Util.missingProperty("celebrityProfileUrl", "celebrityProfileUrl", reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        isMisaTo = isMisaTo
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyRankListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("celebrityUid")
    stringAdapter.toJson(writer, value_.celebrityUid)
    writer.name("celebrityName")
    stringAdapter.toJson(writer, value_.celebrityName)
    writer.name("celebrityProfileUrl")
    stringAdapter.toJson(writer, value_.celebrityProfileUrl)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    // The isMisaTo key is always written, with the value null when the field is null.
    writer.name("isMisaTo")
    nullableBooleanAdapter.toJson(writer, value_.isMisaTo)
    writer.endObject()
  }
}
