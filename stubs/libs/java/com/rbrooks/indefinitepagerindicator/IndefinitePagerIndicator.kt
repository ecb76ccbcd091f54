/*
 * Stand-in for indefinitepagerindicator's IndefinitePagerIndicator (not served by any registry): a
 * row of dots, one per page of the attached RecyclerView or ViewPager2, the current page's dot
 * drawn darker. Attaching null detaches it.
 */
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Unlike the library, which styles its dots from XML attributes and shows a small window of dots
 * that shrink toward its ends, this stub ignores attrs and draws one same-sized dot per item in
 * fixed greys.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotRadius = 3 * resources.displayMetrics.density
    private val dotSpacing = 8 * resources.displayMetrics.density
    private var count = 0
    private var selected = 0

    private var recyclerView: RecyclerView? = null
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
            if (position >= 0) update(recyclerView.adapter?.itemCount ?: 0, position)
        }
    }

    private var viewPager: ViewPager2? = null
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            update(viewPager?.adapter?.itemCount ?: 0, position)
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        update(recyclerView?.adapter?.itemCount ?: 0, 0)
    }

    fun attachToViewPager2(viewPager: ViewPager2?) {
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager = viewPager
        viewPager?.registerOnPageChangeCallback(pageCallback)
        update(viewPager?.adapter?.itemCount ?: 0, viewPager?.currentItem ?: 0)
    }

    private fun update(count: Int, selected: Int) {
        this.count = count
        this.selected = selected
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * (2 * dotRadius) + (count - 1).coerceAtLeast(0) * dotSpacing).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * dotRadius).toInt() + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        var cx = (width - (count * 2 * dotRadius + (count - 1).coerceAtLeast(0) * dotSpacing)) / 2f + dotRadius
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(cx, cy, dotRadius, paint)
            cx += 2 * dotRadius + dotSpacing
        }
    }
}
