/*
 * Holds the views of the share link dialog layout: a copy button, a loading ProgressBar and two
 * text views under a LinearLayoutCompat root. inflate creates the layout, and bind finds each
 * child by id, throwing a NullPointerException that names the first view not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final ProgressBar linkLoading;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TextView shareLinkLabel;

  public ShareLinkBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton copyButton,
      @NonNull ProgressBar linkLoading, @NonNull TextView linkTextView,
      @NonNull TextView shareLinkLabel) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.linkLoading = linkLoading;
    this.linkTextView = linkTextView;
    this.shareLinkLabel = shareLinkLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added only when attachToParent is true; parent
    // must then be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first miss, leaving its id for the message below; all
    // four views must be present for a binding to be returned.
    missingId: {
      id = R.id.copyButton;
      MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.linkLoading;
      ProgressBar linkLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (linkLoading == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.shareLinkLabel;
      TextView shareLinkLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareLinkLabel == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayoutCompat.
      return new ShareLinkBinding((LinearLayoutCompat) rootView, copyButton, linkLoading,
          linkTextView, shareLinkLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
