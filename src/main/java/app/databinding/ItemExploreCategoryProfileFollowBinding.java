/*
 * Holds direct references to the views of the item_explore_category_profile_follow layout. These
 * are the follow and unfollow buttons, their container, the name and follower texts, and a
 * ComposeView for the profile. inflate creates the layout without attaching it, adds it to the
 * parent only on request, then hands the root to bind. bind resolves each child by id in a fixed
 * order and builds the object only if all seven resolve; otherwise it throws a
 * NullPointerException naming the first id whose lookup came back null. The root itself is cast to
 * ConstraintLayout, not looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class ItemExploreCategoryProfileFollowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton popularCreatorsItemFollowButton;

    @NonNull
    public final LinearLayoutCompat popularCreatorsItemFollowButtonLayout;

    @NonNull
    public final AppCompatTextView popularCreatorsItemFollowersCount;

    @NonNull
    public final AppCompatTextView popularCreatorsItemFollowersLabel;

    @NonNull
    public final AppCompatTextView popularCreatorsItemName;

    /**
     * The binding only holds this ComposeView; nothing here sets its content.
     */
    @NonNull
    public final ComposeView popularCreatorsItemProfile;

    @NonNull
    public final MaterialButton popularCreatorsItemUnfollowButton;

    public ItemExploreCategoryProfileFollowBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton popularCreatorsItemFollowButton,
            @NonNull LinearLayoutCompat popularCreatorsItemFollowButtonLayout,
            @NonNull AppCompatTextView popularCreatorsItemFollowersCount,
            @NonNull AppCompatTextView popularCreatorsItemFollowersLabel,
            @NonNull AppCompatTextView popularCreatorsItemName,
            @NonNull ComposeView popularCreatorsItemProfile,
            @NonNull MaterialButton popularCreatorsItemUnfollowButton) {
        this.rootView = rootView;
        this.popularCreatorsItemFollowButton = popularCreatorsItemFollowButton;
        this.popularCreatorsItemFollowButtonLayout = popularCreatorsItemFollowButtonLayout;
        this.popularCreatorsItemFollowersCount = popularCreatorsItemFollowersCount;
        this.popularCreatorsItemFollowersLabel = popularCreatorsItemFollowersLabel;
        this.popularCreatorsItemName = popularCreatorsItemName;
        this.popularCreatorsItemProfile = popularCreatorsItemProfile;
        this.popularCreatorsItemUnfollowButton = popularCreatorsItemUnfollowButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreCategoryProfileFollowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is returned unattached, with no parent to resolve
        // its layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreCategoryProfileFollowBinding inflate(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach false, so it returns the inflated root and not
        // the parent. Attaching is done explicitly below, so bind always receives the item root.
        View root = inflater.inflate(R.layout.item_explore_category_profile_follow, parent, false);
        // If attachToParent is true, parent must be non-null; with a null parent, addView is
        // called on null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreCategoryProfileFollowBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left by break as soon as any lookup yields null. id still holds
        // the id that failed, and the code after the block turns it into a resource name for the
        // error.
        missingId: {
            id = R.id.popularCreatorsItemFollowButton;
            MaterialButton popularCreatorsItemFollowButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popularCreatorsItemFollowButton == null) {
                break missingId;
            }

            id = R.id.popularCreatorsItemFollowButtonLayout;
            LinearLayoutCompat popularCreatorsItemFollowButtonLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popularCreatorsItemFollowButtonLayout == null) {
                break missingId;
            }

            id = R.id.popularCreatorsItemFollowersCount;
            AppCompatTextView popularCreatorsItemFollowersCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popularCreatorsItemFollowersCount == null) {
                break missingId;
            }

            id = R.id.popularCreatorsItemFollowersLabel;
            AppCompatTextView popularCreatorsItemFollowersLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popularCreatorsItemFollowersLabel == null) {
                break missingId;
            }

            id = R.id.popularCreatorsItemName;
            AppCompatTextView popularCreatorsItemName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popularCreatorsItemName == null) {
                break missingId;
            }

            id = R.id.popularCreatorsItemProfile;
            ComposeView popularCreatorsItemProfile = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popularCreatorsItemProfile == null) {
                break missingId;
            }

            id = R.id.popularCreatorsItemUnfollowButton;
            MaterialButton popularCreatorsItemUnfollowButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popularCreatorsItemUnfollowButton == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast unchecked, so a root that
            // is not a ConstraintLayout raises ClassCastException.
            return new ItemExploreCategoryProfileFollowBinding((ConstraintLayout) rootView, popularCreatorsItemFollowButton, popularCreatorsItemFollowButtonLayout, popularCreatorsItemFollowersCount, popularCreatorsItemFollowersLabel, popularCreatorsItemName, popularCreatorsItemProfile, popularCreatorsItemUnfollowButton);
        }
        // For example, if the followers label were absent, id would be
        // R.id.popularCreatorsItemFollowersLabel here, and the message would end with its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
