/*
 * An adapter that stacks section adapters one after another in a single RecyclerView, in the
 * order given: androidx's ConcatAdapter under the name the feed screens use.
 */
package to.valreza.android.utils

import androidx.recyclerview.widget.ConcatAdapter

typealias CombinedAdapter = ConcatAdapter
