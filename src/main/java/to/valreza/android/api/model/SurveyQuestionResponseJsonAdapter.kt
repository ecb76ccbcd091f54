/*
 * Converts between SurveyQuestionResponse and a JSON object with keys id, question and order. Each
 * value goes through a String or Int adapter resolved once from the given Moshi. Reading accepts
 * keys in any order, holds them in nullable locals and builds the object only after the closing
 * brace, so a missing or null key throws instead of yielding a partial object. Writing always
 * emits the three keys in this fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class SurveyQuestionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SurveyQuestionResponse>() {
    /**
     * The position of each name here is the index selectName returns: 0 is id, 1 is question, 2 is
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "question", "order")

    /**
     * One String adapter serves both id and question.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "order")

    /**
     * Capacity 44 equals the length of the built text: 21 + 22 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(").append("SurveyQuestionResponse")
            .append(')').toString()


    override fun fromJson(reader: JsonReader): SurveyQuestionResponse {
        reader.beginObject()
        var id: String? = null
        var question: String? = null
        var order: Int? = null
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped with its value; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) throw Util.unexpectedNull(
                        "question",
                        "question",
                        reader
                    )
                }

                2 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) throw Util.unexpectedNull("order", "order", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which throws here and names the missing
        // property.
        return SurveyQuestionResponse(id = id ?: throw Util.missingProperty("id", "id", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader))
    }


    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SurveyQuestionResponse?) {
        // Null values are refused; callers needing them must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

}
