/*
 * Maps the membership plan reward option to and from a JSON object with keys id, title,
 * description, required and recommended. fromJson reads keys in any order, rejects explicit nulls
 * for the four non-null fields and reports any of them that are absent. It builds the object
 * directly, or through Kotlin's default-argument constructor when description was not seen. That
 * constructor is cached in a volatile field after its first reflective lookup. toJson writes all
 * five fields in the order listed.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class QuareLinMembershipPlanRewardOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QuareLinMembershipPlanRewardOptionResponse>()
{
	/**
	 * The order of this list fixes the branch numbers 0 to 4 used in fromJson.
	 */
	private val options = JsonReader.Options.of("id", "title", "description", "required", "recommended")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
	/**
	 * Bound to the primitive boolean type and shared by both flags.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRequired")
	@Volatile
	private var constructorRef: Constructor<QuareLinMembershipPlanRewardOptionResponse>? = null
	override fun toString(): String {
		// 70 is the exact length of the result: 21 characters of prefix, 48 of class name and 1
		// closing parenthesis.
		return buildString(70) {
			append("GeneratedJsonAdapter(").append("QuareLinMembershipPlanRewardOptionResponse")
				.append(')')
		}
	}
	
	override fun fromJson(reader: JsonReader): QuareLinMembershipPlanRewardOptionResponse {
		// The flags are held as nullable Booleans so that an absent key can be told apart from
		// false.
		var isRequired: Boolean? = null
		var id: String? = null
		var title: String? = null
		var description: String? = null
		var isRecommended: Boolean? = null
		// Bit 2 is cleared once the optional "description" has been read
		var mask0: Int = -1
		reader.beginObject()

		while (reader.hasNext()) {
			val index: Int = reader.selectName(this.options)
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
			else if(index==3) {
				isRequired = this.booleanAdapter.fromJson(reader)
				if (isRequired == null) {
					// The first argument is the Kotlin property name and the second the JSON key;
					// for the two flags these differ.
					throw Util.unexpectedNull("isRequired", "required", reader)
				}
			}
			else if(index==4) {
				isRecommended = this.booleanAdapter.fromJson(reader)
				if (isRecommended == null) {
					throw Util.unexpectedNull(
						"isRecommended",
						"recommended",
						reader
					)
				}
			}
		}

		reader.endObject()
		// Only description has a default, so a mask of -5 (bit 2 cleared) means the primary
		// constructor can take every value; any other field still missing throws missingProperty,
		// checked in the order id, title, required, recommended.
		if (mask0 == -5) {
			if (id == null) {
				throw Util.missingProperty("id", "id", reader)
			} else if (title == null) {
				throw Util.missingProperty("title", "title", reader)
			} else if (isRequired == null) {
				throw Util.missingProperty("isRequired", "required", reader)
			} else {
				val required: Boolean = isRequired as Boolean
				return if (isRecommended == null) {
					throw Util.missingProperty("isRecommended", "recommended", reader)
				} else {
					QuareLinMembershipPlanRewardOptionResponse(
						id!!,
						title!!,
						description,
						required,
						isRecommended as Boolean
					)
				}
			}
		} else {
			// Reached when description was absent, e.g.
			// {"id":"a","title":"b","required":true,"recommended":false}: mask0 stays -1 with bit
			// 2 set, and the synthetic constructor fills in the null default for description.
			var localConstructor: Constructor<QuareLinMembershipPlanRewardOptionResponse>? =
				this.constructorRef
			if (localConstructor == null) {
				localConstructor = QuareLinMembershipPlanRewardOptionResponse::class.java.getDeclaredConstructor(
					String::class.java,
					String::class.java,
					String::class.java,
					java.lang.Boolean.TYPE,
					java.lang.Boolean.TYPE,
					Integer.TYPE,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				)
					.also { this.constructorRef = it }
			}

			// The seven slots are the five properties, the int mask and the null marker, in the
			// parameter order given to getDeclaredConstructor above.
			val args = arrayOfNulls<Any?>(7)
			if (id == null) {
				throw Util.missingProperty("id", "id", reader)
			} else {
				args[0] = id
				if (title == null) {
					throw Util.missingProperty("title", "title", reader)
				} else {
					args[1] = title
					args[2] = description
					if (isRequired == null) {
						throw Util.missingProperty("isRequired", "required", reader)
					} else {
						args[3] = isRequired
						if (isRecommended == null) {
							throw Util.missingProperty("isRecommended", "recommended", reader)
						} else {
							args[4] = isRecommended
							args[5] = mask0
							args[6] = null
							return localConstructor!!.newInstance(*args)
						}
					}
				}
			}
		}
	}
	
	override fun toJson(writer: JsonWriter, value_: QuareLinMembershipPlanRewardOptionResponse?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")


		writer.beginObject()
		writer.name("id")
		this.stringAdapter.toJson(writer, value_.id)
		writer.name("title")
		this.stringAdapter.toJson(writer, value_.title)
		writer.name("description")
		this.nullableStringAdapter.toJson(writer, value_.description)
		writer.name("required")
		this.booleanAdapter.toJson(writer, value_.isRequired)
		writer.name("recommended")
		this.booleanAdapter.toJson(writer, value_.isRecommended)
		writer.endObject()
	}
}
