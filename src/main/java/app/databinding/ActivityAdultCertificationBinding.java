/*
 * Gives typed access to the adult certification layout by finding four views by id under its
 * ConstraintLayout root. inflate and inflateWithParent inflate the layout and pass the root to
 * bind. bind either returns a binding with every view present or throws, naming the first view it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ActivityAdultCertificationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final ConstraintLayout webViewContainer;

    public ActivityAdultCertificationBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Button closeButton,
                                             @NonNull ProgressBar loadingProgress,
                                             @NonNull ConstraintLayout toolbar,
                                             @NonNull ConstraintLayout webViewContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.loadingProgress = loadingProgress;
        this.toolbar = toolbar;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdultCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with no parent, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdultCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given, so the parent only supplies
        // layout params; the next line does the attaching, before any child lookups.
        View root = inflater.inflate(R.layout.activity_adult_certification, parent,false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    @NonNull
    public static ActivityAdultCertificationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before the null check. Breaking out of the block
        // therefore leaves the id of the first missing view for the error below.
        missingId:
        {
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.loadingProgress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webViewContainer;
            ConstraintLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            // Casts the root itself, so binding a view whose root is not a ConstraintLayout throws
            // ClassCastException here.
            return new ActivityAdultCertificationBinding((ConstraintLayout) rootView, closeButton,
                    loadingProgress, toolbar, webViewContainer);
        }
        // Reached only through a break. It turns the numeric id into its resource name so the
        // exception names the missing view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
