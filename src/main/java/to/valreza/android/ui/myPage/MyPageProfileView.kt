/*
 * The profile picture block of the creator my page: loads the picture url circle-cropped and, in a
 * corner badge, the image of the icon the user currently wears, or the verified badge for a
 * celebrity or official-notice account; with neither, the badge is hidden.
 */
package to.valreza.android.ui.myPage

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import to.valreza.android.R

class MyPageProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val image = AppCompatImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private val badge = AppCompatImageView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setProfile(
        profileUrl: String?,
        currentIcon: String?,
        currentIconUrl: String?,
        isCeleb: Boolean,
        isOfficialNotice: Boolean
    ) {
        Glide.with(this).load(profileUrl).apply(RequestOptions.circleCropTransform()).into(image)
        val iconUrl = currentIconUrl?.takeIf { currentIcon != null }
        badge.isVisible = iconUrl != null || isCeleb || isOfficialNotice
        if (iconUrl != null) {
            Glide.with(this).load(iconUrl).into(badge)
        } else {
            badge.setImageResource(R.drawable.img_verifed_badge)
        }
    }
}
