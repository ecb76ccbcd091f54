/*
 * Typed holder for item_home_list_for_celeb: a ConstraintLayout row with a profile image, name and
 * username text, a hearts LinearLayout with its text, and a guideline. The two inflate overloads
 * converge on bind. bind finds six child ids in turn and either builds the holder or throws
 * NullPointerException with the first id whose lookup returned null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemHomeListForCelebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The Guideline is held like any other view, so bind fails if the layout lacks it, even though
     * it only serves as a constraint anchor.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final TextView heartText;

    @NonNull
    public final LinearLayout hearts;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView username;

    public ItemHomeListForCelebBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideLine, @NonNull TextView heartText,
            @NonNull LinearLayout hearts, @NonNull TextView name, @NonNull ImageView profileImage,
            @NonNull TextView username) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.heartText = heartText;
        this.hearts = hearts;
        this.name = name;
        this.profileImage = profileImage;
        this.username = username;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeListForCelebBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the row is created unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeListForCelebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the row, which bind needs as its root.
        View root = inflater.inflate(R.layout.item_home_list_for_celeb, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeListForCelebBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order; if both name and username are missing, only name is
        // reported because the first break wins.
        missingId: {
            id = R.id.guideLine;
            Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.heartText;
            TextView heartText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heartText == null) {
                break missingId;
            }

            id = R.id.hearts;
            LinearLayout hearts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (hearts == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // All six views were found; rootView is cast to ConstraintLayout here.
            return new ItemHomeListForCelebBinding((ConstraintLayout) rootView, guideLine,
                    heartText, hearts, name, profileImage, username);
        }
        // Converts the id recorded before the failing lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
