/*
 * Wraps one shared Moshi instance with app-specific adapters and exposes null-tolerant helpers for
 * objects, lists, maps and URL-safe base64 JSON. Readers return null for null input instead of
 * parsing. List and map helpers build parameterized types so Moshi keeps the element type.
 */
package to.valreza.android.utils

import android.util.Base64
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.Buffer
import org.threeten.bp.Instant
import to.valreza.android.model.ChatAttachmentJson

object JsonUtils {
    /**
     * The explicitly added adapters come before KotlinJsonAdapterFactory, so they take precedence for
     * their types. nullSafe lets JSON null map to a null value for RawJson, Instant and
     * ChatAttachmentJson.
     */
    val moshi = Moshi.Builder()
        .add(RawJson::class.java, RawJsonAdapter().nullSafe())
        .add(Instant::class.java, InstantAdapter().nullSafe())
        .add(ChatAttachmentJson::class.java, ChatAttachmentJsonAdapter().nullSafe())
        .add(ChatOnlineContentAdapter())
        .add(ApiServerConfigAdapter())
        .add(NoticeTargetPlanSelectionAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    fun <T> fromJson2(json: String?, clazz: Class<T>): T? {
        return json?.let { moshi.adapter(clazz).fromJson(it) }
    }

    // The forms most callers use: by class, or by the reified type at the call site.
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson2(json, clazz)

    inline fun <reified T> fromJson(json: String?): T? = fromJson2(json, T::class.java)

    fun <T> fromJsonType(json: String?, type: Type): T? {
        return json?.let { moshi.adapter<T>(type).fromJson(it) }
    }

    fun <T> fromBase64Json(base64Json: String?, clazz: Class<T>): T? {
        return base64Json?.let {
            // The text is decoded with the URL-safe alphabet, then parsed straight from an okio
            // Buffer.
            val decodeBytes = Base64.decode(it, Base64.URL_SAFE)
            val cb = Buffer().write(decodeBytes)
            moshi.adapter(clazz).fromJson(cb)
        }
    }

    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T>? {
        return json?.let {
            // A plain Class would lose the element type to erasure, so List<clazz> is built
            // explicitly.
            val type = Types.newParameterizedType(List::class.java, clazz)
            moshi.adapter<List<T>>(type).fromJson(json)
        }
    }

    /**
     * reified T supplies the element class at the call site, which a non-inline generic function
     * could not.
     */
    inline fun <reified T> toJsonList(data: List<T>): String {
        val type = Types.newParameterizedType(List::class.java, T::class.java)
        return moshi.adapter<List<T>>(type).toJson(data)
    }

    fun <T> fromJsonMap(json: String?, clazz: Class<T>): Map<String, T>? {
        return json?.let {
            // Keys are always Strings; only the value type varies.
            val type = Types.newParameterizedType(Map::class.java, String::class.java, clazz)
            moshi.adapter<Map<String, T>>(type).fromJson(json)
        }
    }

    inline fun <reified T> toJsonMap(data: Map<String, T>): String {
        val type = Types.newParameterizedType(Map::class.java, String::class.java, T::class.java)
        return moshi.adapter<Map<String, T>>(type).toJson(data)
    }

    inline fun <reified T> toJsonAny(data: T): String {
        return moshi.adapter(T::class.java).toJson(data)
    }

    fun <T> toJson(data: T?, clazz: Class<T>): String {
        return moshi.adapter(clazz).toJson(data)
    }
}
