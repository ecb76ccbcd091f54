/*
 * View binding for the post purchase confirmation dialog: it holds the root LinearLayoutCompat and
 * four children, the two buttons, a description and a price text. inflate creates the view tree
 * and bind then looks up the children by id in a fixed order through ViewBindings.findChildViewById. If any of them is
 * absent, binding fails with a NullPointerException that names the id. There is no observable
 * state, so the fields are fixed once bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class PostPurchaseConfirmBinding implements ViewBinding {
    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView postPrice;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    public PostPurchaseConfirmBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
            @NonNull AppCompatTextView description, @NonNull AppCompatTextView postPrice) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.description = description;
        this.postPrice = postPrice;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // The same object as rootLayout, returned through the getRoot method that ViewBinding declares.
        return rootLayout;
    }

    @NonNull
    public static PostPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with the parent only for layout params and is added by hand
        // afterwards. A true attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_fragment_post_purchase_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostPurchaseConfirmBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a failed lookup can be reported by name
        int id;
        // Each null lookup breaks out of this block before the constructor call, leaving id set to
        // the view that was missing.
        missingId: {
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

            id = R.id.description;
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // postPrice is looked up last, so if it alone is missing, the error names
            // R.id.postPrice.
            id = R.id.postPrice;
            AppCompatTextView postPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (postPrice == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new PostPurchaseConfirmBinding((LinearLayoutCompat) rootView, cancelButton,
                    confirmButton, description, postPrice);
        }
        // The name is resolved from the last id tried. For example, a missing description yields a
        // message ending in the resource name for R.id.description.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
