/*
 * An ImageView whose measured height is forced to equal its measured width, so it renders square
 * whatever height spec the layout gives.
 */
package to.valreza.android.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

// 画像サイズを1:1にするカスタムクラス
class SquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        setMeasuredDimension(width, width)
    }
}
