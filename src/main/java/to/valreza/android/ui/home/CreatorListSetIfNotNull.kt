/*
 * A function object that copies each non-null value it receives into the target; a null leaves the
 * current value unchanged.
 */
package to.valreza.android.ui.home

import androidx.lifecycle.MediatorLiveData

class CreatorListSetIfNotNull(
    private val target: MediatorLiveData<Any?>
) : (Any?) -> Unit
{
    fun setIfNotNull(it: Any?) {
        if (it != null)
            target.value = it
    }

    override fun invoke(value: Any?) {
        setIfNotNull(value)
    }
}
