/*
 * Moshi adapter that reads and writes ValrezaAppVersions, handing the single "Android" field to an
 * AppVersionInfo adapter obtained from the Moshi instance.
 */
package to.valreza.android.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import dp.c_2

class ValrezaAppVersionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValrezaAppVersions>() {
    /**
     * Only one name is listed, so index 0 in fromJson stands for the "Android" key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Android")

    private val androidVersionAdapter: JsonAdapter<AppVersionInfo> = moshi.adapter(AppVersionInfo::class.java,
        emptySet(), "android")

    override fun fromJson(reader: JsonReader): ValrezaAppVersions {
        reader.b()
        var androidVersion: AppVersionInfo? = null
        while (reader.f()) {
            when (reader.F(options)) {
                // A null result from the field adapter throws immediately instead of being stored.
                0 -> androidVersion = androidVersionAdapter.fromJson(reader)
                    ?: throw c_2.B("android", "Android", reader)
                -1 -> {
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.d()
        // A missing "Android" key also throws, so a returned object always holds a non-null
        // android.
        if (androidVersion == null) {
            throw c_2.s("android", "Android", reader)
        }
        return ValrezaAppVersions(
            android = androidVersion
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValrezaAppVersions?) {
        // Null values are refused; callers that need to write nullable values must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("Android")
        androidVersionAdapter.toJson(writer, value_.android)
        writer.g()
    }

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("ValrezaAppVersions").append(')')
        }
}
