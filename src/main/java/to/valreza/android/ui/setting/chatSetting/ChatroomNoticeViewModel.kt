/*
 * Holds the editable chat notice state, loads it from the API, saves it back and reports whether
 * anything changed. Both fields feed a MediatorLiveData recorder that keeps, per key, the first
 * value seen and whether the latest value differs. The first values set, normally those from
 * initialize, become the baseline that isChangeExist is measured against.
 */
package to.valreza.android.ui.setting.chatSetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.UserChatNotice

class ChatroomNoticeViewModel: ViewModel() {
    companion object {
        const val TAG = "ChatroomNoticeVM"
    }

    @JsonClass(generateAdapter = true)
    data class ChatNoticeRecorder(
        val recordMap: MutableMap<String, Pair<String, Boolean>>,
        var lastUpdateCounter: Int = 0
    )

    enum class ChatNoticeMetadata(val value: String) {
        ENABLED("enabled"),
        TEXT("text")
    }

    private val api = ValrezaApi.getInstance()

    val enabled = MutableLiveData<Boolean>()
    val text = MutableLiveData<String>()

    private val recorder = MediatorLiveData<ChatNoticeRecorder>()
    val isChangeExist = recorder.map {
        it.recordMap.values.any { it.second }
    } as LiveData<Boolean>

    init {
        recorder.value = ChatNoticeRecorder(mutableMapOf(), 0)
        recorder.addSource(enabled) {
            recordNotice(ChatNoticeMetadata.ENABLED.value, it.toString())
        }
        recorder.addSource(text) {
            recordNotice(ChatNoticeMetadata.TEXT.value, it ?: "")
        }
    }

    /**
     * Fetches on the IO dispatcher, then assigns the LiveData on the caller's context, which must
     * be the main thread.
     */
    suspend fun initialize() {
        val notice = withContext(Dispatchers.IO) {
            api.fetchChatNotice()
        }

        enabled.value = notice.enabled
        text.value = notice.text ?: ""
    }

    suspend fun save() {
        // A missing enabled value is sent as false. The baseline is not reset, so isChangeExist
        // keeps its value after saving.
        api.updateChatNotice(
            chatNotice = UserChatNotice(
                enabled = enabled.value ?: false,
                text = text.value
            )
        )
    }

    private fun recordNotice(key: String, newValue: String) {
        // Marks a key as changed when its value differs from the first recorded one
        recorder.value?.recordMap?.let {
            val oldValue = it[key]
            if (oldValue != null) {
                // Example: with a baseline of true, switching off stores (true, true) and
                // isChangeExist turns true. Switching back stores (true, false).
                it[key] = Pair(oldValue.first, oldValue.first != newValue)
            } else {
                it[key] = Pair(newValue, false)
            }

            val counter = recorder.value?.lastUpdateCounter
            if (counter != null) {
                // Assigning a new recorder pushes an update so isChangeExist is recomputed, while
                // the map itself is mutated in place.
                recorder.value = ChatNoticeRecorder(it, counter + 1)
            }
        }
    }
}
