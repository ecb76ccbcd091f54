/*
 * Stand-in for Groupie's Item (com.xwray.groupie, not served by any registry): one list row that
 * names its layout, binds itself into a view holder and says how many grid spans it takes.
 */
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class Item<VH extends GroupieViewHolder> {

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull VH viewHolder, int position);

    /** By default a row fills the whole row of the grid. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }
}
