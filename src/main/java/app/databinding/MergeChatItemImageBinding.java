/*
 * Binds the children of a merge layout that inflates straight into a caller-supplied parent, so
 * the parent itself serves as the binding's root. inflate adds the layout's children to the parent
 * and then binds the parent. bind looks up four children in a fixed order and throws a
 * NullPointerException naming the first id it can't find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MergeChatItemImageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundableLayout imageViewConstraint;

  @NonNull
  public final ConstraintLayout purchaseGroup;

  @NonNull
  public final ViewStub uploadInfoStub;

  public MergeChatItemImageBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull RoundableLayout imageViewConstraint, @NonNull ConstraintLayout purchaseGroup,
      @NonNull ViewStub uploadInfoStub) {
    this.rootView = rootView;
    this.image = image;
    this.imageViewConstraint = imageViewConstraint;
    this.purchaseGroup = purchaseGroup;
    this.uploadInfoStub = uploadInfoStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeChatItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can't be inflated without a parent, so a null parent fails at once with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches, placing the merged children
    // directly inside parent.
    inflater.inflate(to.valreza.android.R.layout.merge_chat_item_image, parent);
    // Binding the parent makes getRoot return the caller's own view group.
    return bind(parent);
  }

  @NonNull
  public static MergeChatItemImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is image, imageViewConstraint, purchaseGroup, uploadInfoStub, and id holds
    // the one that failed.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.imageViewConstraint;
      RoundableLayout imageViewConstraint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConstraint == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.purchaseGroup;
      ConstraintLayout purchaseGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGroup == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.uploadInfoStub;
      // bind has to run before the stub is inflated, since an inflated ViewStub leaves the
      // hierarchy and this lookup would then fail.
      ViewStub uploadInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (uploadInfoStub == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any parent type is accepted.
      return new MergeChatItemImageBinding(rootView, image, imageViewConstraint, purchaseGroup,
          uploadInfoStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
