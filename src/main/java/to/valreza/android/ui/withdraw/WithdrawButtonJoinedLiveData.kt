/*
 * Pairs the loading flag with personal-info validity for the withdraw button's visibility.
 */
package to.valreza.android.ui.withdraw

import androidx.lifecycle.LiveData
import to.valreza.android.model.WithdrawPersonalInfoValidity
import to.valreza.android.utils.JoinedLiveData

/**
 * 출금 버튼 활성화
 */
class WithdrawButtonJoinedLiveData(
    source: List<LiveData<*>>
) : JoinedLiveData<Any>(source) {
    /**
     * Index 0 must be the Boolean loading source and index 1 the validity source.
     */
    override fun combine(values: List<Any?>): Any? {
        val loading = values[0] as Boolean
        val validity = values[1] as WithdrawPersonalInfoValidity?
        return loading to validity
    }
}
