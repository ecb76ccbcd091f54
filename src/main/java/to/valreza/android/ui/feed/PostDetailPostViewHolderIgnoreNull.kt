/*
 * Copies each non-null value into accessLiveData.value; a null is dropped, so the previous value
 * stays in place.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.d0_2

class PostDetailPostViewHolderIgnoreNull(val accessLiveData: d0_2<Any?>) :
    (Any?) -> Unit {
    fun setIfNotNull(it: Any?) {
        if (it != null) {
            accessLiveData.value = it
        }
    }

    override fun invoke(it: Any?) {
        setIfNotNull(it)
    }
}
