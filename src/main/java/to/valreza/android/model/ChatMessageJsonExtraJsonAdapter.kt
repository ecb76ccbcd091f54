/*
 * Converts ChatMessageJsonExtra to and from JSON, handing the single boolean to Moshi's nullable
 * Boolean adapter. fromJson records in a bit mask whether the key appeared, then either calls the
 * constructor directly or reflectively calls Kotlin's default-arguments constructor so the
 * declared default applies. That reflected constructor is cached in a volatile field reused across
 * calls.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("ArrayInDataClass", "EscapedCanBeRawString", "RedundantExplicitType", "LocalVariableName",
    "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class ChatMessageJsonExtraJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessageJsonExtra>() {
  /**
   * selectName returns 0 for hideOnFromUser and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hideOnFromUser")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideOnFromUser")

  @Volatile
  private var constructorRef: Constructor<ChatMessageJsonExtra>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChatMessageJsonExtra").append(')') }

  override fun fromJson(reader: JsonReader): ChatMessageJsonExtra {
    var hideOnFromUser: Boolean? = null
    // All bits start set, meaning nothing was read yet; bit 0 belongs to hideOnFromUser and is
    // cleared once its value is read, even an explicit JSON null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hideOnFromUser = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For {"hideOnFromUser":true} only bit 0 is cleared, giving 0xfffffffe, so every property is
    // known and no default is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      // Use constructor directly.
      return ChatMessageJsonExtra(
          hideOnFromUser
      )
    }

    // Reflective call with `java.lang.reflect.Constructor.newInstance`.
    val localConstructor: Constructor<ChatMessageJsonExtra> = this.constructorRef
        ?: ChatMessageJsonExtra::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { this.constructorRef = it }
    // For {} the mask stays -1, so bit 0 tells the default-arguments constructor to use the
    // default null; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        hideOnFromUser,
        mask0,
        /* DefaultConstructorMarker */ null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatMessageJsonExtra?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hideOnFromUser")
    nullableBooleanAdapter.toJson(writer, value_.hideOnFromUser)
    writer.endObject()
  }
}
