/*
 * View binding for the confirm bottom sheet layout: it holds the root LinearLayout and nine child
 * views. There is no observable state or rebind step. inflate creates the view tree and bind then
 * looks up each child by id in a fixed order through ViewBindings.findChildViewById. The first lookup that returns null
 * stops the search and throws a NullPointerException that names the missing id. The layout carries
 * two button sets, a horizontal pair and a vertical pair, and both are required to exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ConfirmBottomSheetBinding implements ViewBinding {
    @NonNull
    public final TextView bodyText;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ConstraintLayout horizontalButtonLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayoutCompat verticalButtonLayout;

    @NonNull
    public final MaterialButton verticalLayoutCancelButton;

    @NonNull
    public final MaterialButton verticalLayoutConfirmButton;

    public ConfirmBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText,
            @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
            @NonNull ConstraintLayout horizontalButtonLayout, @NonNull AppCompatImageView icon,
            @NonNull TextView titleText, @NonNull LinearLayoutCompat verticalButtonLayout,
            @NonNull MaterialButton verticalLayoutCancelButton,
            @NonNull MaterialButton verticalLayoutConfirmButton) {
        this.rootLayout = rootView;
        this.bodyText = bodyText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.horizontalButtonLayout = horizontalButtonLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.verticalButtonLayout = verticalButtonLayout;
        this.verticalLayoutCancelButton = verticalLayoutCancelButton;
        this.verticalLayoutConfirmButton = verticalLayoutConfirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to the constructor, the same object as rootLayout.
        return rootLayout;
    }

    @NonNull
    public static ConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent inflates without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params are generated, but attachment is left false and
        // done by hand below. If attachToParent is true while parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fragment_confirm_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmBottomSheetBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a failed lookup can be reported by name
        int id;
        // Every successful lookup falls through to the constructor call. Any break jumps past it
        // to the error path, with id still naming the view that was not found.
        missingId: {
            id = R.id.bodyText;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.horizontalButtonLayout;
            ConstraintLayout horizontalButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (horizontalButtonLayout == null) {
                break missingId;
            }

            // This lookup uses the id constant from com.appsflyer.R rather than the app's R, so it
            // must match the id the layout gives the icon.
            id = com.appsflyer.R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.verticalButtonLayout;
            LinearLayoutCompat verticalButtonLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (verticalButtonLayout == null) {
                break missingId;
            }

            id = R.id.verticalLayoutCancelButton;
            MaterialButton verticalLayoutCancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (verticalLayoutCancelButton == null) {
                break missingId;
            }

            id = R.id.verticalLayoutConfirmButton;
            MaterialButton verticalLayoutConfirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (verticalLayoutConfirmButton == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout. Otherwise a
            // ClassCastException is thrown here.
            return new ConfirmBottomSheetBinding((LinearLayout) rootView, bodyText, cancelButton,
                    confirmButton, horizontalButtonLayout, icon, titleText, verticalButtonLayout,
                    verticalLayoutCancelButton, verticalLayoutConfirmButton);
        }
        // For example, if cancelButton were absent, id would still be R.id.cancelButton and the
        // message would end with its full resource name, of the form package:id/cancelButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
