/*
 * Makes the unlock button the inverse of the lock state: true disables it and false enables it.
 */
package to.valreza.android.ui.feed

import app.databinding.ItemPostBinding

internal class ReplyLockBinder(
    private val binding: ItemPostBinding
) : (Boolean) -> Unit {

    override fun invoke(shouldLockUi: Boolean) {
        setReplyLocked(shouldLockUi)
    }

    private fun setReplyLocked(shouldLockUi: Boolean) {
        binding.unlockAuthenticButton.isEnabled = shouldLockUi.not()
    }
}
