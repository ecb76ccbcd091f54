/*
 * Stand-in for whinc's RatingBar (not served by any registry): a row of five stars; count is the
 * number lit, and tapping a star sets it and tells the listener the old and new counts.
 */
package com.whinc.widget.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onChange(ratingBar: RatingBar, preCount: Int, curCount: Int)
    }

    private var listener: OnRatingChangeListener? = null

    var maxCount = 5
        private set

    var count = 0
        set(value) {
            val old = field
            field = value.coerceIn(0, maxCount)
            for (i in 0 until childCount) {
                (getChildAt(i) as ImageView).setImageResource(
                    if (i < field) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off,
                )
            }
            if (old != field) listener?.onChange(this, old, field)
        }

    init {
        orientation = HORIZONTAL
        for (i in 0 until maxCount) {
            addView(ImageView(context).apply {
                setImageResource(android.R.drawable.btn_star_big_off)
                setOnClickListener { count = i + 1 }
            })
        }
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }
}
