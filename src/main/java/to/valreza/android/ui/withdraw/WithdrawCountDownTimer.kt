/*
 * The verification-code countdown of the Korean bank withdrawal form. Each one-second tick shows
 * the seconds left in the code field's timeLeft text (3:00, 2:59, ...) and counts the shared
 * secondsLeft down by one; on finish the text is forced to 0:00.
 */
package to.valreza.android.ui.withdraw

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

internal class WithdrawCountDownTimer(
    private val secondsLeft: Ref.IntRef,
    private val fragment: WithdrawInputBankKrFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.requireBinding().verificationCodeInputLayout.timeLeft.text =
            fragment.formatSecondsLeft(secondsLeft.element)
        secondsLeft.element--
    }

    override fun onFinish() {
        secondsLeft.element = 0
        fragment.requireBinding().verificationCodeInputLayout.timeLeft.text = fragment.formatSecondsLeft(0)
    }
}
