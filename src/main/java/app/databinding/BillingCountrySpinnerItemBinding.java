/*
 * Wraps a spinner item layout whose root is itself the only text view, so rootView and textView
 * refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import to.valreza.android.R;

/**
 * The {@link BillingCountrySpinnerItemBinding} class holds all {@link android.view.View}
 * instances with IDs found in the R.layout.item_billing_country_spinner layout file.
 *
 * <p>It also contains static binding methods to inflate from a layout file as well as from an
 * existing view hierarchy.
 */
public final class BillingCountrySpinnerItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public BillingCountrySpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingCountrySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingCountrySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attaching happens
    // next, and only when asked.
    View root = inflater.inflate(R.layout.item_billing_country_spinner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingCountrySpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly to TextView; a root of any other type throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new BillingCountrySpinnerItemBinding((TextView) rootView, textView);
  }
}
