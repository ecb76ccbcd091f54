/*
 * Binds a layout whose FrameLayout root holds a single FragmentContainerView, giving the hosting
 * screen typed access to that container. Every inflate path ends in bindView, which resolves the
 * container and throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

/**
 * A view binding class for the layout resource: {@code R.layout.activity_post_editor}.
 */
public final class ActivityPostEditorBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final FrameLayout root;

    public ActivityPostEditorBinding(@NonNull FrameLayout root,
            @NonNull FragmentContainerView navHostFragment) {
        this.root = root;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPostEditorBinding bindView(@NonNull View rootView) {

            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, R.id.navHostFragment);
            if (navHostFragment != null) {
                // The root is cast rather than found, so a root that is not a FrameLayout throws
                // ClassCastException even when the container exists.
                return new ActivityPostEditorBinding((FrameLayout) rootView, navHostFragment);
            } else {
                // Only the container id can be missing here, so its resource name goes straight
                // into the message.
                String missingId = rootView.getResources().getResourceName(R.id.navHostFragment);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
    }

    @NonNull
    public static ActivityPostEditorBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityPostEditorBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, not parent;
        // the view is attached only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.activity_post_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

}
