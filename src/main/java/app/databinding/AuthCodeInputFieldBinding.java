/*
 * Wraps the component_auth_code_input_field layout, a ConstraintLayout root containing the
 * authCodeInputLayout row. The inflate methods create the layout and pass it to bind. bind
 * requires that single child and otherwise throws with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class AuthCodeInputFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat authCodeInputLayout;

  public AuthCodeInputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat authCodeInputLayout) {
    this.rootView = rootView;
    this.authCodeInputLayout = authCodeInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCodeInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCodeInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so that root is this component's own view; when attachToParent
    // is true, the view is added right after.
    View root = inflater.inflate(R.layout.component_auth_code_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCodeInputFieldBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, breaking out of this block always means authCodeInputLayout was not
    // found.
    missingId: {
      id = R.id.authCodeInputLayout;
      LinearLayoutCompat authCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCodeInputLayout == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new AuthCodeInputFieldBinding((ConstraintLayout) rootView, authCodeInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
