/*
 * Wraps a live-chat gift row: a ConstraintLayout root holding an amount text inside a
 * LinearLayoutCompat, an inner content layout, a gift image, and name and text views. inflate
 * produces the root and bind resolves all six children in a fixed order. Construction happens only
 * when every child is found, so all fields are non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class LiveChatGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final LinearLayoutCompat amountLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView text;

  public LiveChatGiftBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView amount,
      @NonNull LinearLayoutCompat amountLayout, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView giftImage, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.content = content;
    this.giftImage = giftImage;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the attach is a plain addView call.
    View root = inflater.inflate(R.layout.item_live_chat_list_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the break leaves id naming the first missing view.
    // For example, if amount and amountLayout are found but content is not, the exception reports
    // content's resource name, and giftImage, name and text are never searched.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      LinearLayoutCompat amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      // The ids for content and text are read from com.appsflyer.R, not the app's R class. The
      // search uses whatever integer those fields hold.
      id = com.appsflyer.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.giftImage;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. The inner content view is a separate child found by
      // id, not the root itself.
      return new LiveChatGiftBinding((ConstraintLayout) rootView, amount, amountLayout, content,
          giftImage, name, text);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
