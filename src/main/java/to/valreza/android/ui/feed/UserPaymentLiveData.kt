/*
 * Combines a user source and a payment-method source, in that order, into a Pair; a missing
 * payment method passes through as null.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.PaymentMethod
import to.valreza.android.utils.JoinedLiveData

/**
 * // 유저 인증 + 결제 수단을 결합하는 헬퍼 LiveData
 */
private class UserPaymentLiveData(list: List<LiveData<*>>) : JoinedLiveData<Any?>(list) {
    override fun combine(values: List<Any?>): Any? {
        val authUser = values[0] as AuthUser
        val paymentMethod = values[1] as PaymentMethod?
        return Pair(authUser, paymentMethod)
    }
}
