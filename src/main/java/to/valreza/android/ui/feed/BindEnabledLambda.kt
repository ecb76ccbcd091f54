/*
 * Works as a (Boolean) -> Unit callback that sets the unlock button's enabled state to the inverse
 * of the value it receives.
 */
package to.valreza.android.ui.feed

import app.databinding.PostListItemBinding

/**
 * // 전달된 상태 값에 따른 버튼 활성화 비활성화
 */
private class BindEnabledLambda(private val binding: PostListItemBinding) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        updateEnabledState(p1)
    }

    fun updateEnabledState(b: Boolean) {
        binding.unlockAuthenticButton.isEnabled = !b
    }
}
