/*
 * Copies each non-null value into accessLiveData.value; a null is dropped, so the previous value
 * stays in place.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.MediatorLiveData

class PostDetailPostViewHolderIgnoreNull(val accessLiveData: MediatorLiveData<Any?>) :
    (Any?) -> Unit {
    fun setIfNotNull(value: Any?) {
        if (value != null) {
            accessLiveData.value = value
        }
    }

    override fun invoke(value: Any?) {
        setIfNotNull(value)
    }
}
