/*
 * Base for chat-room fragments that gives each one a PlayerController backed by
 * ChatAudioPlayerRepositoryImpl. The controller is created in onViewCreated, releasing the one of
 * an earlier view, paused in onStop and released in onDestroy if it was ever created. Subclasses
 * supply the view model and the chat-room target.
 */
package to.valreza.android.ui.chatroom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import java.io.File
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

abstract class BaseChatRoomFragment<VM: ChatRoomViewModel> : Fragment() {
    lateinit var chatContentHelper: PlayerController

    abstract val viewModel: VM
    abstract val chatRoomTarget: ChatRoomTarget

    override fun onDestroy() {
        super.onDestroy()
        if (::chatContentHelper.isInitialized) chatContentHelper.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::chatContentHelper.isInitialized) chatContentHelper.release()
        chatContentHelper = ChatContentHelperImpl()
    }

    override fun onStop() {
        super.onStop()
        chatContentHelper.pause()
    }

    inner class ChatContentHelperImpl : PlayerController {
        /**
         * Built when the helper is constructed in onViewCreated, when the fragment is attached, so
         * requireContext succeeds there.
         */
        private val audioPlayerRepository = ChatAudioPlayerRepositoryImpl(requireContext())

        override fun createPlayerForUrl(
            url: String,
            listUid: String
        ) = audioPlayerRepository.createPlayerForUrl(url, listUid)

        override fun createPlayerForFile(file: File) =
            audioPlayerRepository.createPlayerForFile(file)

        override fun pause() {
            audioPlayerRepository.pause()
        }

        override fun release() {
            audioPlayerRepository.releaseAll()
        }
    }

    companion object {
        const val DEFAULT_CACHE_SIZE = 8
        const val MESSAGE_INPUT_TAG = "messageInput"
    }
}
