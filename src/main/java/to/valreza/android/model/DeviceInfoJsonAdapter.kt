/*
 * Converts DeviceInfo to and from a JSON object whose four keys are all optional and nullable.
 * fromJson records in a bit mask which keys appeared. When all four are present it calls the
 * primary constructor. Otherwise it passes the mask to Kotlin's defaults constructor, which is
 * looked up by reflection once and cached in constructorRef, so missing properties take their
 * declared defaults. toJson writes the four keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for DeviceInfo.
 */
@StabilityInferred(parameters = 0)
public class DeviceInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceInfo>() {
  /**
   * A name's position in this list is both the index that selectName returns and the mask bit (1
   * shl index) that is cleared when the key is read.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("widevineId", "ssaid", "buildConfig", "suspiciousFilesInfo")

  /**
   * One adapter serves both widevineId and ssaid.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(),
      "widevineId")

  private val nullableBuildConfigInfoAdapter: JsonAdapter<BuildConfigInfo?> = moshi.adapter(
      BuildConfigInfo::class.java, emptySet(), "buildConfig")

  private val nullableSuspiciousFilesInfoAdapter: JsonAdapter<SuspiciousFilesInfo?> =
      moshi.adapter(SuspiciousFilesInfo::class.java, emptySet(), "suspiciousFilesInfo")

  /**
   * Volatile so that a constructor cached on one thread is seen by other threads. If two threads
   * race, each does the lookup, and the cost is only a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceInfo").append(')') }

  override fun fromJson(reader: JsonReader): DeviceInfo {
    var widevineId: String? = null
    var ssaid: String? = null
    var buildConfig: BuildConfigInfo? = null
    var suspiciousFilesInfo: SuspiciousFilesInfo? = null
    // Every bit starts set. Reading option i clears bit i, and any bit still set tells the
    // defaults constructor to use the declared default for that parameter.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is stored and still clears the bit, so it is passed as given
          // rather than defaulted.
          widevineId = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          ssaid = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          buildConfig = nullableBuildConfigInfoAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          suspiciousFilesInfo = nullableSuspiciousFilesInfoAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means the low four bits are all cleared. Example: if only widevineId and ssaid
    // are present, the mask is -1 and ~1 and ~2, which is 0xfffffffc. The reflective branch then
    // runs with bits 4 and 8 set, so buildConfig and suspiciousFilesInfo take their defaults.
    return if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeviceInfo(
          widevineId = widevineId,
          ssaid = ssaid,
          buildConfig = buildConfig,
          suspiciousFilesInfo = suspiciousFilesInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DeviceInfo> = this.constructorRef ?:
          DeviceInfo::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              BuildConfigInfo::class.java,
              SuspiciousFilesInfo::class.java,
              Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The last two arguments are the mask and a null marker, matching the Integer.TYPE and
      // marker parameters in the lookup above.
      localConstructor.newInstance(
          widevineId,
          ssaid,
          buildConfig,
          suspiciousFilesInfo,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widevineId")
    nullableStringAdapter.toJson(writer, value_.widevineId)
    writer.name("ssaid")
    nullableStringAdapter.toJson(writer, value_.ssaid)
    writer.name("buildConfig")
    nullableBuildConfigInfoAdapter.toJson(writer, value_.buildConfig)
    writer.name("suspiciousFilesInfo")
    nullableSuspiciousFilesInfoAdapter.toJson(writer, value_.suspiciousFilesInfo)
    writer.endObject()
  }
}
