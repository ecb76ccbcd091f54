/*
 * A callable that clears the host-more dialog flag, the same MutableState that
 * FanViewerSideEffectCollector sets.
 */
package to.valreza.android.ui.live

import androidx.compose.runtime.MutableState

/**
 * 호스트 더보기 다이얼로그를 닫는다
 */
class ResetHostMoreBtnDialogShow(
    private val isHostMoreBtnDialogShow: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isHostMoreBtnDialogShow.value = false
    }
}
