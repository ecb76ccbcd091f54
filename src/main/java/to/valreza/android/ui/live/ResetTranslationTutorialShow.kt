/*
 * A callable that sets the translation tutorial flag back to false, undoing what
 * FanViewerSideEffectCollector sets.
 */
package to.valreza.android.ui.live

import androidx.compose.runtime.MutableState

/**
 * 번역 기능 설명 다이얼로그를 닫는다
 */
class ResetTranslationTutorialShow(
    private val isTranslationTutorialDialogShow: MutableState<Boolean>
    ) : () -> Unit {
    override fun invoke() {
        isTranslationTutorialDialogShow.value = false
    }
}
