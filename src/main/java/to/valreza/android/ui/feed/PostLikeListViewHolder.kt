/*
 * Common base for like-list rows, which ties each row view holder to a lifecycle owner.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.utils.LifecycleViewHolder

abstract class PostLikeListViewHolder(lifecycleOwner: LifecycleOwner, itemView: View) :
    LifecycleViewHolder(lifecycleOwner, itemView)
