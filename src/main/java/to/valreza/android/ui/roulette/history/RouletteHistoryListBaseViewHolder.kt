/*
 * Abstract base for the roulette history view holders; the adapter is typed with out, so an
 * adapter for any subclass holder can be passed.
 */
package to.valreza.android.ui.roulette.history

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.utils.ListGroupViewHolder

abstract class RouletteHistoryListBaseViewHolder(lifecycleOwner: LifecycleOwner, adapter: RecyclerView.Adapter<out RouletteHistoryListBaseViewHolder>, itemView: View): ListGroupViewHolder(lifecycleOwner, adapter, itemView)
