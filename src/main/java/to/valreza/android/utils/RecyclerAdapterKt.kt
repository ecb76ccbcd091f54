/*
 * Lets a caller that holds only the base ListGroupViewHolder type reach a child adapter's typed
 * binding and lifecycle callbacks.
 */
package to.valreza.android.utils

import androidx.recyclerview.widget.RecyclerView

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.bindViewHolder(
    holder: ListGroupViewHolder,
    keyPosition: Int
) {
    if (holder != null) {
        // The cast to VH is unchecked, so the caller must pass a holder this adapter created; a
        // mismatched holder fails only when the adapter uses it.
        onBindViewHolder(holder as VH, keyPosition)
    }
}

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.failedToRecycleViewHolder(holder: ListGroupViewHolder): Boolean {
    return if (holder != null) {
        onFailedToRecycleView(holder as VH)
    } else {
        false
    }
}

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.attachViewHolder(holder: ListGroupViewHolder) {
    if (holder != null) {
        onViewAttachedToWindow(holder as VH)
    }
}

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.detachViewHolder(holder: ListGroupViewHolder) {
    if (holder != null) {
        onViewDetachedFromWindow(holder as VH)
    }
}

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.recycleViewHolder(holder: ListGroupViewHolder) {
    if (holder != null) {
        onViewRecycled(holder as VH)
    }
}
