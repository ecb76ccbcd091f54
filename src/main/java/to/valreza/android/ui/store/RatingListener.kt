/*
 * Callback that receives a rating value as an Int.
 */
package to.valreza.android.ui.store

interface RatingListener {
    fun onRatingChanged(rating: Int)
}
