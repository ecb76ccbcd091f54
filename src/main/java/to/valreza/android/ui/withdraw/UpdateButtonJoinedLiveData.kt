/*
 * Pairs the loading flag with personal-info validity for the update-info button's visibility.
 */
package to.valreza.android.ui.withdraw

import androidx.lifecycle.LiveData
import to.valreza.android.model.WithdrawPersonalInfoValidity
import to.valreza.android.utils.JoinedLiveData

/**
 * 로딩 여부와 개인 정보 유효성을 묶어서 전달
 */
class UpdateButtonJoinedLiveData(
    source: List<LiveData<*>>
) : JoinedLiveData<Any>(source) {
    /**
     * Expects sources in the order loading, then validity; another order fails the casts.
     */
    override fun combine(values: List<Any?>): Any? {
        val loading = values[0] as Boolean
        val validity = values[1] as WithdrawPersonalInfoValidity?
        return loading to validity
    }
}
