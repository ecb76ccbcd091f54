/*
 * Base view holder for post list rows, passing a lifecycle owner and an adapter up to
 * ListGroupViewHolder. One constructor inflates a layout resource against the parent and the other
 * takes an already built item view. Both end in the same superclass call, so subclasses can choose
 * either.
 */
package to.valreza.android.ui.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.ListGroupViewHolder

open class PostListViewHolder : ListGroupViewHolder {

    /**
     * Shared full-date formatter from DateUtils, available to subclasses that show dates.
     */
    val dateFormatter: DateTimeFormatter = DateUtils.getInstance().getFullDateFormatter()

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself and the
     * parent only supplies layout params.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        adapter: RecyclerView.Adapter<out PostListViewHolder>,
        parent: ViewGroup,
        @LayoutRes resource: Int
    ) : super(
        lifecycleOwner,
        adapter,
        LayoutInflater.from(parent.context).inflate(resource, parent, false),
    )

    constructor(
        lifecycleOwner: LifecycleOwner,
        adapter: RecyclerView.Adapter<out PostListViewHolder>,
        itemView: View
    ) : super(lifecycleOwner, adapter, itemView)
}
