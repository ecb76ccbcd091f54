/*
 * Binds the single-text list item of the live-cast guideline content: a LinearLayoutCompat root
 * holding one text view, checked and wrapped by bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import to.valreza.android.R;

public final class LiveCastGuidelineContentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView text;

  public LiveCastGuidelineContentListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCastGuidelineContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCastGuidelineContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches. The addView below does the attaching, which needs
    // a non-null parent.
    View root = inflater.inflate(to.valreza.android.R.layout.item_live_cast_guildeline_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCastGuidelineContentListBinding bind(@NonNull View rootView) {
    // With just one required child there is no labeled block: a missing text view throws at once,
    // with its resource name in the message.
    int id = R.id.text;
    AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the root is not a LinearLayoutCompat.
    return new LiveCastGuidelineContentListBinding((LinearLayoutCompat) rootView, text);
  }
}
