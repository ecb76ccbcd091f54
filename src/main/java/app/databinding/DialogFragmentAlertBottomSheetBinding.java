/*
 * Binds the views of an alert bottom sheet: a LinearLayout root with title and body text, a
 * confirm button, an icon, and an image inside its own container. Every inflation path ends in
 * bindView. bindView resolves the six children in a fixed order and either returns a complete
 * binding or throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

/**
 * A view binding class for the layout resource: {@code R.layout.dialog_fragment_alert_bottom_sheet}.
 */
public final class DialogFragmentAlertBottomSheetBinding implements ViewBinding {

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout imageViewContainer;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as LinearLayout because bindView casts the given root to that type; getRoot returns
     * this field with the narrower type.
     */
    @NonNull
    public final LinearLayout root;

    public DialogFragmentAlertBottomSheetBinding(@NonNull LinearLayout root,
            @NonNull TextView bodyText,
            @NonNull MaterialButton confirmButton, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout imageViewContainer,
            @NonNull TextView titleText) {
        this.root = root;
        this.bodyText = bodyText;
        this.confirmButton = confirmButton;
        this.icon = icon;
        this.imageView = imageView;
        this.imageViewContainer = imageViewContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFragmentAlertBottomSheetBinding bindView(@NonNull View rootView) {

            int id;
            // Each missing lookup records its id and breaks out of this block, so the code below
            // the block runs only on failure. For example, a missing confirmButton is reported
            // even if titleText is also absent.
            missingId: {
                TextView bodyText = ViewBindings.findChildViewById(rootView, R.id.bodyText);
                if (bodyText == null) {
                    id = R.id.bodyText;
                    break missingId;
                }
                MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
                if (confirmButton == null) {
                    id = R.id.confirmButton;
                    break missingId;
                }
                // This lookup uses an id from another library's R class instead of the app's own,
                // so the layout must declare its icon view with that library-provided id for it to
                // bind.
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.icon);
                if (icon == null) {
                    id = com.appsflyer.R.id.icon;
                    break missingId;
                }
                AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
                if (imageView == null) {
                    id = R.id.imageView;
                    break missingId;
                }
                ConstraintLayout imageViewContainer = ViewBindings.findChildViewById(rootView, R.id.imageViewContainer);
                if (imageViewContainer == null) {
                    id = R.id.imageViewContainer;
                    break missingId;
                }
                TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
                if (titleText == null) {
                    id = R.id.titleText;
                    break missingId;
                }
                // Reached only after all six lookups succeed; the root cast throws
                // ClassCastException if rootView is not a LinearLayout.
                return new DialogFragmentAlertBottomSheetBinding((LinearLayout) rootView,
                        bodyText, confirmButton, icon, imageView, imageViewContainer, titleText);
            }
            // getResourceName expands the numeric id into its full resource name, so the message
            // shows a readable name instead of the raw integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @NonNull
    public static DialogFragmentAlertBottomSheetBinding inflateView(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no parent layout params
        // until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens separately, so bindView
        // gets the inflated root and not the parent.
        View root = inflater.inflate(R.layout.dialog_fragment_alert_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

}
