/*
 * Function object that copies each non-null value into the given MediatorLiveData and silently
 * drops null values.
 */
package to.valreza.android.ui.feed.wall.postList

import androidx.lifecycle.MediatorLiveData

internal class IgnoreNullValueObserver<T>(private val target: MediatorLiveData<T>) : (T?) -> Unit {

    private fun setValueIfNotNull(value: T?) {
        value?.let { target.value = it }
    }

    override fun invoke(value: T?) {
        setValueIfNotNull(value)
    }
}
