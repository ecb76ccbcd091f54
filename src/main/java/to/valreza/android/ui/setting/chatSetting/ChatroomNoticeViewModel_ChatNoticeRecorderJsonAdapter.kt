/*
 * Converts ChatNoticeRecorder to and from a JSON object with the keys recordMap and
 * lastUpdateCounter. It uses Moshi adapters for the nested map and the int, built once in the
 * constructor. fromJson reads keys in any order and skips unknown ones. It also records in a bit
 * mask which defaulted parameters were present, and that mask picks either the primary constructor
 * or the reflective synthetic constructor that applies Kotlin defaults. toJson always writes both
 * keys, and recordMap is required: a missing key or a JSON null fails the read.
 */
package to.valreza.android.ui.setting.chatSetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.ui.setting.chatSetting.ChatroomNoticeViewModel.ChatNoticeRecorder

class ChatroomNoticeViewModel_ChatNoticeRecorderJsonAdapter(
     moshi: Moshi
) : JsonAdapter<ChatNoticeRecorder>() {
   /**
    * Indices into this list are what selectName returns: 0 for recordMap, 1 for lastUpdateCounter,
    * and -1 for any other key.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("recordMap",
      "lastUpdateCounter")

   /**
    * Values map a String to a Pair of String and boxed Boolean, and the Pair adapter is resolved
    * from the Moshi instance passed in.
    */
   private val recordMapAdapter: JsonAdapter<Map<String, Pair<String, Boolean>>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(Pair::class.java, String::class.java,
      Boolean::class.javaObjectType)), emptySet(), "recordMap")

   private val lastUpdateCounterAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "lastUpdateCounter")

   /**
    * Caches the reflective constructor so getDeclaredConstructor runs only on the first read that
    * lacks lastUpdateCounter.
    */
   @Volatile
   private var constructorRef: Constructor<ChatNoticeRecorder>? = null

   public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ChatroomNoticeViewModel.ChatNoticeRecorder").append(')') }

   public override fun fromJson(reader: JsonReader): ChatNoticeRecorder {
      var recordMap: Map<String, Pair<String, Boolean>>? = null
      var lastUpdateCounter: Int? = 0
      // Bit 1 stands for lastUpdateCounter. It starts set, since all bits of -1 are 1, and is
      // cleared once the key is read, so -1 becomes -3.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 ->
                  // recordMap was not null.
            recordMap = recordMapAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("recordMap", "recordMap", reader)
            1 -> {
                  // lastUpdateCounter was not null.
               lastUpdateCounter = lastUpdateCounterAdapter.fromJson(reader) ?: throw
                     Util.unexpectedNull("lastUpdateCounter", "lastUpdateCounter", reader)
               // Mark the defaulted lastUpdateCounter as present.
               mask0 = mask0 and (1 shl 1).inv()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Example: JSON with only recordMap leaves mask0 at -1. Bit 1 is then still set, and the
      // synthetic constructor is told to use the declared default for lastUpdateCounter.
      if (mask0 == (1 shl 1).inv()) {
         // Every parameter with a default was read, so the primary constructor is used.
         return ChatNoticeRecorder(
               recordMap = (recordMap ?: throw Util.missingProperty("recordMap", "recordMap", reader)).toMutableMap(),
               lastUpdateCounter = lastUpdateCounter as Int
         )
      } else {
         // Otherwise the synthetic constructor fills in the defaults.
         val localConstructor: Constructor<ChatNoticeRecorder> = this.constructorRef
               ?: ChatNoticeRecorder::class.java.getDeclaredConstructor(MutableMap::class.java,
               Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
               Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         return localConstructor.newInstance(
               recordMap ?: throw Util.missingProperty("recordMap", "recordMap", reader),
               lastUpdateCounter,
               mask0,
               /* DefaultConstructorMarker */ null
         )
      }
   }

   public override fun toJson(writer: JsonWriter, value_: ChatNoticeRecorder?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("recordMap")
      recordMapAdapter.toJson(writer, value_.recordMap)
      writer.name("lastUpdateCounter")
      lastUpdateCounterAdapter.toJson(writer, value_.lastUpdateCounter)
      writer.endObject()
   }
}
