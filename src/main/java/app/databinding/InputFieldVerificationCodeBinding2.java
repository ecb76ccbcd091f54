/*
 * Wraps the inflated verification-code input layout in one object with typed fields: a
 * ConstraintLayout root holding a resend button, a time-left text and a code field. inflate
 * inflates the layout unattached, optionally adds it to the parent, and passes the root to bind.
 * bind checks each required child before building the object and throws if one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class InputFieldVerificationCodeBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    // View elements
    @NonNull
    public final MaterialButton codeResendButton;
    @NonNull
    public final TextView timeLeft;
    @NonNull
    public final EditText verificationCodeField;
    @NonNull
    public final ConstraintLayout verificationCodeInputLayout;

    public InputFieldVerificationCodeBinding2(@NonNull ConstraintLayout rootView,
                                               @NonNull MaterialButton codeResendButton,
                                               @NonNull TextView timeLeft,
                                               @NonNull EditText verificationCodeField,
                                               @NonNull ConstraintLayout verificationCodeInputLayout) {

        this.rootView = rootView;

        this.codeResendButton = codeResendButton;
        this.timeLeft = timeLeft;
        this.verificationCodeField = verificationCodeField;
        this.verificationCodeInputLayout = verificationCodeInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFieldVerificationCodeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false means the result is never attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFieldVerificationCodeBinding2 inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned root is the layout's own root, not the
        // parent. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.input_field_verification_code, parent, false);
        if (attachToParent)
            parent.addView(root);

        return InputFieldVerificationCodeBinding2.bind(root);
    }

    @NonNull
    public static InputFieldVerificationCodeBinding2 bind(@NonNull View rootView) {

        int id;
        // Each lookup stores its id first, so on a break the id still names the child that was
        // missing. A null result from any lookup jumps past the return to the exception below.
        missingId:
        {
            id = R.id.codeResendButton;
            MaterialButton codeResendButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (codeResendButton == null) break missingId;

            id = R.id.timeLeft;
            TextView timeLeft = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeLeft == null) break missingId;

            id = R.id.verificationCodeField;
            EditText verificationCodeField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeField == null) break missingId;

            // This is the root view itself, so the root must be a ConstraintLayout or the casts
            // throw ClassCastException.
            ConstraintLayout verificationCodeInputLayout = (ConstraintLayout) rootView;

            return new InputFieldVerificationCodeBinding2(
                    (ConstraintLayout) rootView,
                    codeResendButton,
                    timeLeft,
                    verificationCodeField,
                    verificationCodeInputLayout
            );
        }

        // Example: if the code field is absent, id is R.id.verificationCodeField and the message
        // ends with that id's full resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

}
