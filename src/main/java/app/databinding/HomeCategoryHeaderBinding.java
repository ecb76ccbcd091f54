/*
 * Wraps the item_home_category_header layout, whose only required child is a TabLayout. inflate
 * creates the tree detached, optionally adds it to parent, then calls bind. bind looks up the tab
 * layout, throws NullPointerException naming the ID if it is absent, and otherwise pairs the
 * ConstraintLayout root with the tab layout in an immutable holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import to.valreza.android.R;

public final class HomeCategoryHeaderBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final TabLayout categoryTabLayout;

public HomeCategoryHeaderBinding(@NonNull final ConstraintLayout rootView, @NonNull final TabLayout categoryTabLayout) {
    this.rootView = rootView;
    this.categoryTabLayout = categoryTabLayout;
}

@NonNull
public static HomeCategoryHeaderBinding bind(@NonNull final View rootView) {
    final var id = R.id.categoryTabLayout;
    final TabLayout categoryTabLayout = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labelled block is needed, so the throw happens inline with the
    // resource name of categoryTabLayout.
    if (categoryTabLayout == null) {
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HomeCategoryHeaderBinding((ConstraintLayout) rootView, categoryTabLayout);
}

@NonNull
public static HomeCategoryHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static HomeCategoryHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
    // Inflated without attaching, so the returned root is the ConstraintLayout that bind casts;
    // the addView call below does the attaching.
    final View root = inflater.inflate(R.layout.item_home_category_header, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
