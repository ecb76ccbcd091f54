/*
 * Holds the views of one block-setting list item: a ConstraintLayout root with an indicator
 * layout, two name texts, a blocked label and a profile image. It is built either by inflating
 * R.layout.item_block_setting or by looking the children up in an existing root. All five children
 * are required, so bind either finds every one or throws, and a built instance never holds a null
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemBlockSettingBinding implements ViewBinding {

  @NonNull

  public final ConstraintLayout rootView;

  @NonNull

  public final ConstraintLayout blockIndicator;

  @NonNull

  public final TextView displayName;

  @NonNull

  public final TextView isBlocked;

  @NonNull

  public final ImageView profileImage;

  @NonNull

  public final TextView username;



  public ItemBlockSettingBinding(@NonNull ConstraintLayout rootView,

          @NonNull ConstraintLayout blockIndicator, @NonNull TextView displayName,

          @NonNull TextView isBlocked, @NonNull ImageView profileImage,

          @NonNull TextView username) {

    this.rootView = rootView;

    this.blockIndicator = blockIndicator;

    this.displayName = displayName;

    this.isBlocked = isBlocked;

    this.profileImage = profileImage;

    this.username = username;

  }

  @Override

  @NonNull

  public ConstraintLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ItemBlockSettingBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ItemBlockSettingBinding inflate(@NonNull LayoutInflater inflater,

          @Nullable ViewGroup parent, boolean attachToParent) {

    // Always inflates detached and then adds the root by hand. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_block_setting, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ItemBlockSettingBinding bind(@NonNull View rootView) {

    // on a missing child view, id holds the id that was not found

    int id;

    // Each lookup sets id first, so breaking out of this block leaves id holding the first child
    // that was not found. Reaching the return means all five children were present.
    missingId: {

      id = R.id.blockIndicator;

      ConstraintLayout blockIndicator = ViewBindings.findChildViewById(rootView, id);

      if (blockIndicator == null) {

        break missingId;

      }



      id = R.id.displayName;

      TextView displayName = ViewBindings.findChildViewById(rootView, id);

      if (displayName == null) {

        break missingId;

      }



      id = R.id.isBlocked;

      TextView isBlocked = ViewBindings.findChildViewById(rootView, id);

      if (isBlocked == null) {

        break missingId;

      }



      id = R.id.profileImage;

      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);

      if (profileImage == null) {

        break missingId;

      }



      id = R.id.username;

      TextView username = ViewBindings.findChildViewById(rootView, id);

      if (username == null) {

        break missingId;

      }



      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemBlockSettingBinding((ConstraintLayout) rootView, blockIndicator,

              displayName, isBlocked, profileImage, username);

    }

    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
