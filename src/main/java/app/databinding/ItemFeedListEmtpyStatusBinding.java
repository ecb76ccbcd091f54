/*
 * Holds the views of the item_feed_list_emtpy_status layout under a LinearLayout root: a
 * ConstraintLayout and a TextView for empty-state content, a post description and a write-post
 * button. inflate creates the layout and passes its root to bind. bind resolves the four children
 * in order and throws, naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemFeedListEmtpyStatusBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout emptyLayoutForCeleb;

    @NonNull
    public final TextView emptyLayoutForFan;

    @NonNull
    public final TextView postDesc;

    @NonNull
    public final Button writePostButton;

    public ItemFeedListEmtpyStatusBinding(@NonNull LinearLayout rootView,
                                           @NonNull ConstraintLayout emptyLayoutForCeleb, @NonNull TextView emptyLayoutForFan,
                                           @NonNull TextView postDesc, @NonNull Button writePostButton) {
        this.rootView = rootView;
        this.emptyLayoutForCeleb = emptyLayoutForCeleb;
        this.emptyLayoutForFan = emptyLayoutForFan;
        this.postDesc = postDesc;
        this.writePostButton = writePostButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedListEmtpyStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedListEmtpyStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                         @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's own root even when parent is given.
        // parent only supplies layout params, and the manual addView below requires it to be
        // non-null.
        View root = inflater.inflate(R.layout.item_feed_list_emtpy_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedListEmtpyStatusBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past the constructor call to the throw, with id naming the view that
        // failed. For example, an absent postDesc means writePostButton is never looked up.
        missingId: {
            id = R.id.emptyLayoutForCeleb;
            ConstraintLayout emptyLayoutForCeleb = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutForCeleb == null) {
                break missingId;
            }

            id = R.id.emptyLayoutForFan;
            TextView emptyLayoutForFan = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutForFan == null) {
                break missingId;
            }

            id = R.id.postDesc;
            TextView postDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (postDesc == null) {
                break missingId;
            }

            id = R.id.writePostButton;
            Button writePostButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (writePostButton == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if bind is handed a view
            // of another type.
            return new ItemFeedListEmtpyStatusBinding((LinearLayout) rootView, emptyLayoutForCeleb,
                    emptyLayoutForFan, postDesc, writePostButton);
        }
        // getResourceName turns the numeric id into its resource name, so the exception text says
        // which child was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
