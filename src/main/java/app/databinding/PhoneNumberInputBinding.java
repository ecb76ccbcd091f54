/*
 * Pairs a country code Spinner with a phone number EditText inside a ConstraintLayout root.
 * inflate creates the layout and hands it to bind. bind requires both children by id and throws a
 * NullPointerException naming the first one missing, so every field of a returned binding is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class PhoneNumberInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Spinner countryCodeSpinner;

  @NonNull
  public final EditText phoneNumbField;

  public PhoneNumberInputBinding(@NonNull ConstraintLayout root,
      @NonNull Spinner countryCodeSpinner, @NonNull EditText phoneNumbField) {
    this.root = root;
    this.countryCodeSpinner = countryCodeSpinner;
    this.phoneNumbField = phoneNumbField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent still supplies layout params, and
    // addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_phone_number_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the break leaves it on the missing view; countryCodeSpinner
    // is checked before phoneNumbField.
    missingId: {
      id = R.id.countryCodeSpinner;
      Spinner countryCodeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSpinner == null) {
        break missingId;
      }

      id = R.id.phoneNumbField;
      EditText phoneNumbField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbField == null) {
        break missingId;
      }

      return new PhoneNumberInputBinding((ConstraintLayout) rootView, countryCodeSpinner,
          phoneNumbField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
