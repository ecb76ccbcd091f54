/*
 * Converts BuildConfigInfo to and from a JSON object with eight optional string keys. Reading
 * matches each key against a prebuilt option list and records which keys appeared in a bit mask.
 * It then builds the object through the primary constructor when all eight keys appeared.
 * Otherwise it uses Kotlin's synthetic defaults constructor, which is looked up by reflection once
 * and cached. Writing always emits all eight keys in a fixed order through the shared string
 * adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for [BuildConfigInfo].
 */
public class BuildConfigInfoJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<BuildConfigInfo>() {
        /**
         * Key order fixes the indices that selectName returns, and both the cases in fromJson and
         * the mask bits rely on those indices. Reordering the keys here means changing both.
         */
        private val options: JsonReader.Options =
                JsonReader.Options.of(
                        "manufacturer",
                        "model",
                        "hardware",
                        "fingerprint",
                        "product",
                        "board",
                        "brand",
                        "device"
                )
        /**
         * A single adapter instance is shared by all eight fields, for both reading and writing.
         */
        private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "manufacturer")
        /**
         * Caches the reflective defaults constructor. Volatile makes a stored value visible to
         * other threads. If two threads miss at once, both look it up and either result is kept.
         */
        @Volatile private var constructorRef: Constructor<BuildConfigInfo>? = null

        override fun fromJson(reader: JsonReader): BuildConfigInfo {
                reader.beginObject()
                // Starts with all 32 bits set, meaning every parameter takes its default. Each key
                // found clears its own bit, from bit 0 for manufacturer up to bit 7 for device.
                var mask = -1
                var manufacturer: String? = null
                var model: String? = null
                var hardware: String? = null
                var fingerprint: String? = null
                var product: String? = null
                var board: String? = null
                var brand: String? = null
                var device: String? = null
                // A key repeated in the input overwrites the earlier value, and its bit is simply
                // cleared again.
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                -1 -> {
                                        // Reached for names not in options. The name and its whole
                                        // value are dropped, even a nested object or array.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                                0 -> {
                                        manufacturer = nullableStringAdapter.fromJson(reader)
                                        // Clears bit 0 even when the value is JSON null, so a
                                        // present null is passed as given rather than defaulted.
                                        // For these fields both outcomes give null.
                                        mask = mask and 0xFFFFFFFE.toInt()
                                }
                                1 -> {
                                        model = nullableStringAdapter.fromJson(reader)
                                        mask = mask and 0xFFFFFFFD.toInt()
                                }
                                2 -> {
                                        hardware = nullableStringAdapter.fromJson(reader)
                                        mask = mask and 0xFFFFFFFB.toInt()
                                }
                                3 -> {
                                        fingerprint = nullableStringAdapter.fromJson(reader)
                                        mask = mask and 0xFFFFFFF7.toInt()
                                }
                                4 -> {
                                        product = nullableStringAdapter.fromJson(reader)
                                        mask = mask and 0xFFFFFFEF.toInt()
                                }
                                5 -> {
                                        board = nullableStringAdapter.fromJson(reader)
                                        mask = mask and 0xFFFFFFDF.toInt()
                                }
                                6 -> {
                                        brand = nullableStringAdapter.fromJson(reader)
                                        mask = mask and 0xFFFFFFBF.toInt()
                                }
                                7 -> {
                                        device = nullableStringAdapter.fromJson(reader)
                                        mask = mask and 0xFFFFFF7F.toInt()
                                }
                        }
                }
                reader.endObject()
                // All eight low bits clear means every key appeared, so no defaults are needed.
                // Example: input with only model gives mask 0xFFFFFFFD, which fails this test and
                // goes to the defaults constructor.
                if (mask == 0xFFFFFF00.toInt()) {
                        return BuildConfigInfo(
                                manufacturer,
                                model,
                                hardware,
                                fingerprint,
                                product,
                                board,
                                brand,
                                device
                        )
                } else {
                        val localConstructor: Constructor<BuildConfigInfo>? = constructorRef
                        // The synthetic constructor takes the eight values, the mask and a marker.
                        // Kotlin applies the default for each parameter whose mask bit is set and
                        // ignores the value passed there.
                        val constructor: Constructor<BuildConfigInfo> =
                                localConstructor
                                        ?: BuildConfigInfo::class
                                                .java.getDeclaredConstructor(
                                                        String::class.java,
                                                        String::class.java,
                                                        String::class.java,
                                                        String::class.java,
                                                        String::class.java,
                                                        String::class.java,
                                                        String::class.java,
                                                        String::class.java,
                                                        Int::class.java,
                                                        DefaultConstructorMarker::class.java
                                                )
                                                .also { constructorRef = it }

                        return constructor.newInstance(
                                manufacturer,
                                model,
                                hardware,
                                fingerprint,
                                product,
                                board,
                                brand,
                                device,
                                mask,
                                null
                        )
                }
        }

        override fun toJson(
                writer: JsonWriter,
                value: BuildConfigInfo?
        ) {
                // The output has no null branch, so a null value ends the call with an exception
                // before anything is written.
                if (value == null) {
                        throw NullPointerException(
                                "value_ was null! Wrap in .nullSafe() to write nullable values."
                        )
                } else {
                        // Keys are written in the same order as options, one per constructor
                        // field. The emulator flags are never written.
                        writer.beginObject()
                        writer.name("manufacturer")
                        nullableStringAdapter.toJson(writer, value.manufacturer)
                        writer.name("model")
                        nullableStringAdapter.toJson(writer, value.model)
                        writer.name("hardware")
                        nullableStringAdapter.toJson(writer, value.hardware)
                        writer.name("fingerprint")
                        nullableStringAdapter.toJson(writer, value.fingerprint)
                        writer.name("product")
                        nullableStringAdapter.toJson(writer, value.product)
                        writer.name("board")
                        nullableStringAdapter.toJson(writer, value.board)
                        writer.name("brand")
                        nullableStringAdapter.toJson(writer, value.brand)
                        writer.name("device")
                        nullableStringAdapter.toJson(writer, value.device)
                        writer.endObject()
                }
        }

        override fun toString(): String = """GeneratedJsonAdapter(BuildConfigInfo)"""
}
