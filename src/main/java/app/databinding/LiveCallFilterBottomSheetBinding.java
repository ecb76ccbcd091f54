/*
 * Wraps an inflated bottom sheet layout whose root is a ConstraintLayout holding a ComposeView,
 * giving typed access to both. inflateView and inflateViewWithParent both end in bindView, and
 * callers can also pass an existing root to bindView directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

/**
 * A view binding class for the layout resource: {@code R.layout.layout_live_call_filter_bottom_sheet}.
 */
public final class LiveCallFilterBottomSheetBinding implements ViewBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clRoot;

    public LiveCallFilterBottomSheetBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clRoot,
            @NonNull ComposeView composeView) {
        this.root = root;
        this.clRoot = clRoot;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveCallFilterBottomSheetBinding bindView(@NonNull View rootView) {
        // The root is cast rather than looked up, so bindView throws ClassCastException for a root
        // that is not a ConstraintLayout; root and clRoot end up as the same object.
        ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
            if (composeView != null) {
                return new LiveCallFilterBottomSheetBinding((ConstraintLayout) rootView, rootView_, composeView);
            } else {
                // Only reached when no view with the ComposeView id exists under rootView; the
                // message carries that id's full resource name.
                String missingId = rootView.getResources().getResourceName(R.id.composeView);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
    }

    @NonNull
    public static LiveCallFilterBottomSheetBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithParent(inflater, null, false);
    }

    @NonNull
    public static LiveCallFilterBottomSheetBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view; any attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_live_call_filter_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

}
