/*
 * Binds the item_withdraw_bank_list layout, whose only required child is bankButton inside a root
 * ConstraintLayout. inflate creates the layout, attaches it to the parent only on request, and
 * passes the root to bind. bind throws a NullPointerException naming bankButton when that id
 * yields no view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class WithdrawBankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bankButton;

  public WithdrawBankItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button bankButton) {
    this.rootView = rootView;
    this.bankButton = bankButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root. If attachToParent is true
    // and parent is null, the call then fails at addView.
    View root = inflater.inflate(R.layout.item_withdraw_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bankButton;
      Button bankButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bankButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WithdrawBankItemBinding((ConstraintLayout) rootView, bankButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
