/*
 * Wraps each translation map the repository observes for this chat in a ChatTranslation and emits
 * it.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import to.valreza.android.ui.model.chat.ChatProfile
import to.valreza.android.ui.model.chat.chatRoom.ChatTranslation

// flatMapLatest step: streams this chat's translations in the viewer's own locale
suspend fun FlowCollector<ChatTranslation>.emitTranslationsFor(
    me: CreateChatUiListDelegateImpl,
    profile: ChatProfile
) {
    val chatId = me.cid.id
    // Throws NullPointerException when myProfile or its locale is null; emitAll keeps collecting
    // until the repository flow ends.
    emitAll(
        me.chatRoomRepository.observeTranslationMap(profile.myProfile?.locale!!, chatId)
            .map { translations -> ChatTranslation(translations.mapNotNull { (id, text) -> text?.let { id to it } }.toMap()) }
    )
}
