/*
 * Converts between JSON objects and CreateLiveStreamRequest for Moshi. fromJson reads each key
 * through the options table into local variables, hands each value to a per-type adapter obtained
 * from the Moshi instance, and records in a bitmask which optional keys appeared. When all four
 * optional keys appeared, the primary constructor is called directly. Otherwise the synthetic
 * default-argument constructor is looked up once by reflection, cached in constructorRef, and
 * invoked with the mask so the data class's own defaults fill the gaps. toJson always writes all
 * seven properties in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import to.valreza.android.model.LiveCastBackgroundImageUploaded

/**
 * [CreateLiveStreamRequest] 用の Moshi アダプタ。
 */
@StabilityInferred(parameters = 0)
class CreateLiveStreamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateLiveStreamRequest>() {

    /**
     * The key order here fixes the indices that selectName returns and that the when branches in
     * fromJson match on, so reordering one without the other would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "streamerUuid",
        "title",
        "notice",
        "lowerLimitMembershipId",
        "backgroundImage",
        "backgroundImageUploaded",
        "target",
    )

    /**
     * This non-null String adapter is shared by streamerUuid, title and target, for both reading
     * and writing those three keys.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "streamerUuid",
    )

    /**
     * Shared by notice and lowerLimitMembershipId, which both accept an explicit JSON null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "notice",
    )

    private val nullableLiveStreamBackgroundImagePayloadAdapter =
        moshi.adapter<LiveStreamBackgroundImagePayload?>(
            LiveStreamBackgroundImagePayload::class.java,
            emptySet(),
            "backgroundImage",
        )

    private val nullableLiveCastBackgroundImageUploadedAdapter =
        moshi.adapter<LiveCastBackgroundImageUploaded?>(
            LiveCastBackgroundImageUploaded::class.java,
            emptySet(),
            "backgroundImageUploaded",
        )

    @Volatile
    private var constructorRef: Constructor<CreateLiveStreamRequest>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("CreateLiveStreamRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CreateLiveStreamRequest {
        reader.beginObject()
        var streamerUuid: String? = null
        var title: String? = null
        var notice: String? = null
        var lowerLimitMembershipId: String? = null
        var backgroundImage: LiveStreamBackgroundImagePayload? = null
        var backgroundImageUploaded: LiveCastBackgroundImageUploaded? = null
        var target: String? = null
        var mask = -1 // nullable default 対象（notice / lowerLimitMembershipId /
        // backgroundImage / backgroundImageUploaded）用のフラグ。
        // JSON に現れたプロパティのビットを落とす。
        while (reader.hasNext()) {
            // Index -1 means a key not listed in options, and both its name and its value are
            // skipped so that extra fields don't fail parsing. A repeated key simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    streamerUuid = stringAdapter.fromJson(reader)
                    // An explicit null for a required key fails here with unexpectedNull, which is
                    // a different error from the missingProperty raised later when the key is
                    // absent altogether.
                    if (streamerUuid == null) {
                        throw Util.unexpectedNull(
                            "streamerUuid", "streamerUuid", reader
                        )
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title", "title", reader
                        )
                    }
                }
                2 -> {
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null is kept as null instead of being replaced by the constructor default.
                    notice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv() // 4 = 1 shl 2 (notice)
                }
                3 -> {
                    lowerLimitMembershipId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv() // 8 = 1 shl 3 (lowerLimitMembershipId)
                }
                4 -> {
                    backgroundImage = nullableLiveStreamBackgroundImagePayloadAdapter.fromJson(reader)
                    mask = mask and 16.inv() // 16 = 1 shl 4 (backgroundImage)
                }
                5 -> {
                    backgroundImageUploaded = nullableLiveCastBackgroundImageUploadedAdapter.fromJson(reader)
                    mask = mask and 32.inv() // 32 = 1 shl 5 (backgroundImageUploaded)
                }
                6 -> {
                    target = stringAdapter.fromJson(reader)
                    if (target == null) {
                        throw Util.unexpectedNull(
                            "target", "target", reader
                        )
                    }
                }
            }
        }
        // At this point, required values may still be null if their keys never appeared, so they
        // are checked again below.
        reader.endObject()

        // bit2〜bit5 がすべて落ちていれば、任意プロパティがすべて JSON に現れたので
        // 主コンストラクタを直接呼べる。
        if (mask == 0b0011_1100.inv()) {
            // Example: with all four optional keys present, mask is -1 with bits 2 to 5 cleared,
            // which equals the inverse of 0b0011_1100, so this branch runs. The elvis checks raise
            // missingProperty for required keys that never appeared.
            return CreateLiveStreamRequest(
                streamerUuid = streamerUuid
                    ?: throw Util.missingProperty("streamerUuid", "streamerUuid", reader),
                title = title
                    ?: throw Util.missingProperty("title", "title", reader),
                notice = notice,
                lowerLimitMembershipId = lowerLimitMembershipId,
                backgroundImage = backgroundImage,
                backgroundImageUploaded = backgroundImageUploaded,
                target = target
                    ?: throw Util.missingProperty("target", "target", reader),
            )
        }

        // 欠落した任意プロパティにはデフォルト値を使うため、
        // DefaultConstructorMarker 付きの合成コンストラクタ経由でインスタンス化する。
        var localConstructor: Constructor<CreateLiveStreamRequest>? = constructorRef
        // The lookup runs only while nothing is cached, so reflection cost is paid once per
        // adapter instance.
        if (localConstructor == null) {
            // The parameter types mirror the primary constructor, followed by the Int mask and the
            // DefaultConstructorMarker that Kotlin appends to the synthetic default-argument
            // constructor.
            localConstructor = CreateLiveStreamRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                LiveStreamBackgroundImagePayload::class.java,
                LiveCastBackgroundImageUploaded::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = localConstructor
        }
        // Example: if only notice and backgroundImage appeared, bits 3 and 5 are still set, so the
        // synthetic constructor uses defaults for lowerLimitMembershipId and
        // backgroundImageUploaded and the values that were read for everything else. The trailing
        // null fills the marker parameter.
        return localConstructor!!.newInstance(
            streamerUuid
                ?: throw Util.missingProperty("streamerUuid", "streamerUuid", reader),
            title
                ?: throw Util.missingProperty("title", "title", reader),
            notice,
            lowerLimitMembershipId,
            backgroundImage,
            backgroundImageUploaded,
            target
                ?: throw Util.missingProperty("target", "target", reader),
            mask /* デフォルト値を使う引数のビットマスク */,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateLiveStreamRequest?) {
        // Only non-null values are accepted; a caller that needs to write null must wrap the
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // All seven keys are always written, in the same order as options. Null optional values
        // are passed to the nullable adapters, so whether they appear as JSON null depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("streamerUuid")
        stringAdapter.toJson(writer, value_.streamerUuid)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("notice")
        nullableStringAdapter.toJson(writer, value_.notice)
        writer.name("lowerLimitMembershipId")
        nullableStringAdapter.toJson(writer, value_.lowerLimitMembershipId)
        writer.name("backgroundImage")
        nullableLiveStreamBackgroundImagePayloadAdapter.toJson(
            writer,
            value_.backgroundImage,
        )
        writer.name("backgroundImageUploaded")
        nullableLiveCastBackgroundImageUploadedAdapter.toJson(
            writer,
            value_.backgroundImageUploaded,
        )
        writer.name("target")
        stringAdapter.toJson(writer, value_.target)
        writer.endObject()
    }
}
