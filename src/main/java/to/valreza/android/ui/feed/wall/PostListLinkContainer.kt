/*
 * The link row of a wall's header: setData shows the profile's wall URL and opens it on click.
 * keepItemImageSize is the header's setting for item images (this row shows text only);
 * with noClickCache false the URL built for a profile is reused for later clicks.
 */
package to.valreza.android.ui.feed.wall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import to.valreza.android.model.Profile
import to.valreza.android.utils.ValrezaUrl

class PostListLinkContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var keepItemImageSize: Boolean = false
    private val urlText = TextView(context).also { addView(it) }
    private var cachedUrl: String? = null

    fun setData(profile: Profile?, noClickCache: Boolean) {
        val url = profile?.let { ValrezaUrl.getInstance()?.buildProfileUrl(it.username) }
        cachedUrl = if (noClickCache) null else url
        urlText.text = url.orEmpty()
        visibility = if (url != null) VISIBLE else GONE
        setOnClickListener {
            val target = cachedUrl ?: profile?.let { ValrezaUrl.getInstance()?.buildProfileUrl(it.username) }
            if (target != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        urlText.isEnabled = enabled
    }
}
