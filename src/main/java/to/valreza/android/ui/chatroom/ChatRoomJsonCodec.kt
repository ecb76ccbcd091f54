/*
 * Converts chat-room payloads to and from JSON through JsonUtils, turning null input or a failed
 * parse into null.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.api.model.PublishMessageSubsTarget
import to.valreza.android.model.UsedCustomTextData
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.RawJson
import to.valreza.android.utils.logThrowable

// Utility helpers to encode/decode chat-room payloads.

fun encodeTargetPlanIds(ids: List<String>?): RawJson? {
    // A null list yields null. Otherwise the ids are wrapped in PublishMessageSubsTarget,
    // serialized with Moshi and wrapped as RawJson.
    return ids?.let { planIds ->
        JsonUtils.moshi.adapter(PublishMessageSubsTarget::class.java)
            .toJson(PublishMessageSubsTarget(planIds)).let(::RawJson)
    }
}

/**
 * Parse errors are logged and returned as null instead of thrown.
 */
fun parseUsedCustomTextData(data: String?): UsedCustomTextData? =
    runCatching { JsonUtils.fromJson2(data, UsedCustomTextData::class.java) }
        .onFailure { it.logThrowable() }
        .getOrNull()

/**
 * Same result as encodeTargetPlanIds.
 */
fun toRawJson(list: List<String>?): RawJson? = encodeTargetPlanIds(list)
