/*
 * Wraps the single TextView that makes up the whole item_country_code_spinner layout, and exposes
 * it both as the root and as textView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;

public final class ItemCountryCodeSpinnerBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView textView;

    public ItemCountryCodeSpinnerBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCountryCodeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryCodeSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the TextView itself is returned, then adds it to parent
        // when asked. Asking to attach with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_country_code_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryCodeSpinnerBinding bind(@NonNull View rootView) {
        // The layout root is the text view, so no child lookup is needed, and a root that is not a
        // TextView fails the cast. A null root throws a NullPointerException naming rootView.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new ItemCountryCodeSpinnerBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
