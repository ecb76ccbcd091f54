/*
 * Stand-in for Groupie's GroupieViewHolder: a RecyclerView holder whose root is the inflated row.
 */
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }
}
