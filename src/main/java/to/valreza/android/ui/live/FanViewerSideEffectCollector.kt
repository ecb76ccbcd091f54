/*
 * Turns viewer side effects into Compose state flags. A tutorial or host-more event sets its
 * MutableState to true, and the Reset classes set it back to false.
 */
package to.valreza.android.ui.live

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.model.liveCast.LiveCastViewerSideEffect

/**
 * 번역 기능 설명, 호스트 더보기 다이얼로그 표시 여부를 처리
 */
class FanViewerSideEffectCollector(private val fanViewerSideEffectState: StateFlow<LiveCastViewerSideEffect>,
                                   private val isTranslationTutorialDialogShow: MutableState<Boolean>,
                                   private val isHostMoreBtnDialogShow: MutableState<Boolean>) {
    
    suspend fun collectSideEffects() {
        fanViewerSideEffectState.collect {
            when(it) {
                // This only ever sets true, so the flag stays up until something else clears it.
                LiveCastViewerSideEffect.TranslationTutorialDialogShow -> isTranslationTutorialDialogShow.value = true
                LiveCastViewerSideEffect.HostMoreBtnDialogShow -> isHostMoreBtnDialogShow.value = true
                else -> Unit
            }
        }
    }
}
