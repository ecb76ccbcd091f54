/*
 * Fills one preset SNS row. It resolves the item's logo, maps its platform to a localized label
 * and shows its id as the profile text. A tap sends the platform and the displayed profile text to
 * SnsListener. Every value is written again on each bind, so a reused row shows only the current
 * item's label and profile.
 */
package to.valreza.android.ui.common

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.SnsAuthButtonPresetBinding
import to.valreza.android.R
import to.valreza.android.model.PlatformType
import to.valreza.android.model.SwitchToCelebButtonItem

class SNSAuthSnsButtonViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: SNSAuthSnsButtonAdapter,
    private val binding: SnsAuthButtonPresetBinding
) : SNSAuthListViewHolder(
    lifecycleOwner,
    adapter
    , binding.root
) {
    fun bind(
        item: SwitchToCelebButtonItem.SnsItem, eventListener: SnsListener)
    {
        val context = binding.root.context

        // A null result means no logo resource could be found. The logo view is then hidden but
        // still keeps its space.
        val snsLogoRes = item.getSafeLogoResId(context)
        if (snsLogoRes != null) {
            binding.snsLogo.setImageDrawable(context.getDrawable(snsLogoRes))
            binding.snsLogo.visibility = View.VISIBLE
        } else {
            binding.snsLogo.visibility = View.INVISIBLE
        }

        // Only these six platforms have labels. Any other PlatformType yields null, which leaves
        // the platform text empty.
        val snsPlatformRes = when (item.platform) {
            PlatformType.INSTAGRAM -> {
                context.getString(R.string.sns_auth_label_instagram)
            }
            PlatformType.TWITTER -> {
                context.getString(R.string.sns_auth_label_twitter)
            }
            PlatformType.YOUTUBE -> {
                context.getString(R.string.sns_auth_label_youtube)
            }
            PlatformType.TWITCH -> {
                context.getString(R.string.sns_auth_label_twitch)
            }
            PlatformType.AFREECATV -> {
                context.getString(R.string.sns_auth_label_afreeca)
            }
            PlatformType.TIKTOK -> {
                context.getString(R.string.sns_auth_label_tiktok)
            }
            else -> {
                null
            }
        }

        binding.snsPlatform.text = snsPlatformRes
        // The text is cleared first because a reused row would otherwise keep the previous item's
        // profile when this item's id is null.
        binding.snsProfile.setText("")

        if (item.id != null) {
            binding.snsProfile.setText(item.id)
        }

        binding.root.setOnClickListener {
            // The value sent is the text held at tap time, either the item's id or an empty
            // string.
            eventListener.onSnsValueChanged(item.platform, binding.snsProfile.text.toString())
        }
    }
}
