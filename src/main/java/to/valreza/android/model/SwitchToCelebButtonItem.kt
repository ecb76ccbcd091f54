/*
 * Sealed Parcelable model with two button variants. SnsItem always has a logo resource and a
 * platform. OtherItem has a title, with a profile and logo that are optional. getSafeLogoResId
 * tests the logo by loading its drawable. It returns null when the logo is absent or when loading
 * throws.
 */
package to.valreza.android.model

import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.utils.Log

sealed class SwitchToCelebButtonItem : Parcelable {
    companion object {
        private const val TAG = "SwitchToCelebButtonItem"
    }

    @Parcelize
    data class SnsItem(
        override val logo: Int,
        val platform: PlatformType,
        var id: String? = null
    ) : SwitchToCelebButtonItem()

    @Parcelize
    data class OtherItem(var title: String, var profile: String? = null, override val logo: Int? = null) :
        SwitchToCelebButtonItem()

    /**
     * Non-null for SnsItem, nullable for OtherItem.
     */
    abstract val logo: Int?

    // Returns the logo resource id only when a drawable can be loaded for it.
    fun getSafeLogoResId(context: Context): Int? {
        var result: Int? = null
        try {
            val resId = logo
            // The id is kept only when its drawable loads as non-null. Any caught exception leaves
            // result null.
            if ((resId != null) && (context.getDrawable(resId) != null)) result = resId
        } catch (e: Resources.NotFoundException) {
            Log.errorWithThrowable(TAG, "resId: $logo not found", e)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "unknown exception", e)
        }
        return result
    }
}
