/*
 * Maps the membership plan post option to and from a JSON object with keys id, title and
 * description. fromJson records which keys it saw and throws when id or title is absent or null.
 * It then calls either the plain constructor or Kotlin's default-argument constructor, depending
 * on whether description was present. The default-argument constructor is looked up by reflection
 * on first use and cached in a volatile field. toJson writes the three fields in a fixed order.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class QuareLinMembershipPlanPostOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuareLinMembershipPlanPostOptionResponse>()
{
	/**
	 * selectName returns the position of the key in this list, so fromJson's branch numbers 0, 1
	 * and 2 depend on this order.
	 */
	private val options = JsonReader.Options.of("id", "title", "description")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
	@Volatile
	private var constructorRef: Constructor<QuareLinMembershipPlanPostOptionResponse>? = null
	override fun toString(): String {
		// 68 is the exact length of the result: 21 characters of prefix, 46 of class name and 1
		// closing parenthesis.
		return buildString(68) {
			append("GeneratedJsonAdapter(").append("QuareLinMembershipPlanPostOptionResponse")
				.append(')')
		}
	}
	
	override fun fromJson(reader: JsonReader): QuareLinMembershipPlanPostOptionResponse {
		var id: String? = null
		var title: String? = null
		var description: String? = null
		// Bit 2 is cleared once the optional "description" has been read
		var mask0: Int = -1
		reader.beginObject()

		while (reader.hasNext()) {
			var index: Int = reader.selectName(this.options)
			// Keys not in options give -1 and are skipped together with their values, so unknown
			// fields are ignored.
			if(index == -1) {
				reader.skipName()
				reader.skipValue()
				continue
			}
			if(index==0) {
				id = this.stringAdapter.fromJson(reader)
				if (id == null) {
					throw Util.unexpectedNull("id", "id", reader)
				}
			}
			else if(index==1) {
				title = this.stringAdapter.fromJson(reader)
				if (title == null) {
					throw Util.unexpectedNull("title", "title", reader)
				}
			}
			else if(index==2) {
				description = this.nullableStringAdapter.fromJson(reader)
				mask0 = mask0 and 4.inv()
			}
		}

		reader.endObject()
		// -5 is -1 with bit 2 cleared, so description was present and every argument is known,
		// which lets the primary constructor be called directly; for example
		// {"id":"a","title":"b","description":null} lands here with description null.
		if (mask0 == -5) {
			if (id == null) {
				throw Util.missingProperty("id", "id", reader)
			} else if (title == null) {
				throw Util.missingProperty("title", "title", reader)
			} else {
				return QuareLinMembershipPlanPostOptionResponse(id!!, title!!, description)
			}
		} else {
			// Without a description key the mask keeps bit 2 set, and the synthetic constructor
			// (three strings, the mask and a marker) substitutes the declared default for
			// description.
			var localConstructor: Constructor<QuareLinMembershipPlanPostOptionResponse>? = this.constructorRef
			if (localConstructor == null) {
				localConstructor = QuareLinMembershipPlanPostOptionResponse::class.java.getDeclaredConstructor(
					String::class.java,
					String::class.java,
					String::class.java,
					Integer.TYPE,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				)
					.also { this.constructorRef = it }
			}

			val args = arrayOfNulls<Any?>(5)
			if (id == null) {
				throw Util.missingProperty("id", "id", reader)
			} else {
				args[0] = id
				if (title == null) {
					throw Util.missingProperty("title", "title", reader)
				} else {
					args[1] = title
					args[2] = description
					args[3] = mask0
					args[4] = null
					return localConstructor!!.newInstance(*args)
				}
			}
		}
	}
	
	override fun toJson(writer: JsonWriter, value_: QuareLinMembershipPlanPostOptionResponse?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

		writer.beginObject()
		writer.name("id")
		this.stringAdapter.toJson(writer, value_.id)
		writer.name("title")
		this.stringAdapter.toJson(writer, value_.title)
		writer.name("description")
		this.nullableStringAdapter.toJson(writer, value_.description)
		writer.endObject()
	}
}
