/*
 * A reusable settings row that inflates ViewSettingContainerBinding into itself. It reads the
 * title, text size and divider flag from the SettingMenuView XML attributes and applies them to
 * the bound title and divider views. findCachedView memoizes findViewById results by id until
 * clearViewCache empties the map.
 */
package to.valreza.android.ui.setting

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import app.databinding.ViewSettingContainerBinding
import to.valreza.android.R

class SettingMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Only found views are stored, so an id that is missing is looked up again on every call.
        // A cached view stays in the map after it is removed until clearViewCache runs.
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    private val binding: ViewSettingContainerBinding

    private var title: String? = null
    private var showDivider: Boolean = true
    private var showChevron: Boolean = true
    private var textSize: Float? = null

    fun setDynamicTitle(title:String){
        binding.title.text = title
    }

    init {
        val inflater = LayoutInflater.from(context)
        val theme = context.theme
        binding = ViewSettingContainerBinding.inflate(inflater, this, true)
        theme.obtainStyledAttributes(attrs, R.styleable.SettingMenuView, 0, 0).apply {
            try {
                title = getString(2)
                textSize = getDimension(3, -1f)
                showDivider = getBoolean(1, true)
                showChevron = getBoolean(0, true)
            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                recycle()
            }
        }
        title?.run { binding.title.text = this }
        textSize?.takeIf { it >= 0 }?.let { binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        binding.divider.isGone = !showDivider
    }

    companion object {
        const val TAG = "SettingContainerView"
    }
}
