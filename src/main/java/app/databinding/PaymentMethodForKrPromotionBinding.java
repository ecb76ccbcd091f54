/*
 * Wraps the inflated payment-method promotion dialog layout, holding its root and seven child
 * views as non-null fields. inflate builds the view hierarchy and hands it to bind. bind looks up
 * each required child in a fixed order and constructs the binding only when all of them are
 * present. The first lookup that returns null aborts with a NullPointerException naming that
 * view's resource, so a layout missing any of these ids fails at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class PaymentMethodForKrPromotionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bodyTop;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView desc;

  @NonNull
  public final TextView doNotRemindButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView title;

  public PaymentMethodForKrPromotionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bodyTop, @NonNull TextView closeButton,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatImageView desc,
      @NonNull TextView doNotRemindButton, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView title) {
    this.rootView = rootView;
    this.bodyTop = bodyTop;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.desc = desc;
    this.doNotRemindButton = doNotRemindButton;
    this.logo = logo;
    this.title = title;
  }

  /**
   * Satisfies ViewBinding by returning the root this binding was created with.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodForKrPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodForKrPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually; passing attachToParent true therefore
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_payment_method_for_kr_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodForKrPromotionBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up, so after a break the error names
    // exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below; success
    // returns from inside, so the code after the block runs only on a break.
    missingId: {
      id = R.id.bodyTop;
      LinearLayoutCompat bodyTop = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bodyTop == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatImageView desc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.doNotRemindButton;
      TextView doNotRemindButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doNotRemindButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      AppCompatImageView title = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast unchecked, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new PaymentMethodForKrPromotionBinding((LinearLayoutCompat) rootView, bodyTop,
          closeButton, confirmButton, desc, doNotRemindButton, logo, title);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
