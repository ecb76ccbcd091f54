/*
 * Combines three LiveData sources by position into a Triple of AuthUser, nullable PaymentMethod
 * and ScreeningInfo; only the payment slot may be null, because the other two casts target
 * non-null types.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.JoinedLiveData

/**
 * // 유저 인증 + 결제 수단 + ScreeningInfo를 결합 (3-source JoinedLiveData)
 */
private class UserPaymentScreeningLiveData(list: List<LiveData<*>>) : JoinedLiveData<Any?>(list) {
    override fun combine(values: List<Any?>): Any? {
        val authUser = values[0] as AuthUser
        val paymentMethod = values[1] as PaymentMethod?
        val screeningInfo = values[2] as ScreeningInfo
        return Triple(authUser, paymentMethod, screeningInfo)
    }
}
