/*
 * Base holder shared by the product contents rows, forwarding the lifecycle owner and adapter to
 * ListGroupViewHolder. It lets a subclass either inflate a layout resource or pass a view it
 * already built.
 */
package to.valreza.android.ui.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ListGroupViewHolder

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
open class StoreProductContentsViewHolder : ListGroupViewHolder {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views to the parent
     * itself.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        adapter: RecyclerView.Adapter<out StoreProductContentsViewHolder>,
        parent: ViewGroup,
        @LayoutRes resource: Int
    ) : super(
        lifecycleOwner,
        adapter,
        LayoutInflater.from(parent.context).inflate(
            resource, parent, false
        )
    )

    /**
     * Used by the binding-based subclasses, which pass their binding root.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        adapter: RecyclerView.Adapter<out StoreProductContentsViewHolder>,
        itemView: View
    ) : super(lifecycleOwner, adapter, itemView)
}
