/*
 * Binds the recommended-creator sign-up card. inflate creates item_sign_up_creator_recommended,
 * and bind resolves its seven required children, including the checkbox and the frame around it.
 * The constructor then stores them together with the CardView root. Any missing child stops bind
 * with an exception naming that ID, so a returned binding always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import to.valreza.android.R;

public final class SignUpCreatorRecommendedBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final CardView root;

   @NonNull
   public final FrameLayout checkBoxClickableLayout;

   @NonNull
   public final AppCompatCheckBox checkbox;

   @NonNull
   public final AppCompatImageView creatorIcon;

   @NonNull
   public final AppCompatTextView description;

   @NonNull
   public final AppCompatTextView name;

   @NonNull
   public final LinearLayoutCompat nameLayout;

   @NonNull
   public final AppCompatImageView profileImage;

   /**
    * Assigns fields only; callers other than bind must pass views that belong to the same card.
    */
   public SignUpCreatorRecommendedBinding(@NonNull CardView rootView,
      @NonNull FrameLayout checkBoxClickableLayout, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatImageView creatorIcon, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView name, @NonNull LinearLayoutCompat nameLayout,
      @NonNull AppCompatImageView profileImage) {
    this.root = rootView;
    this.checkBoxClickableLayout = checkBoxClickableLayout;
    this.checkbox = checkbox;
    this.creatorIcon = creatorIcon;
    this.description = description;
    this.name = name;
    this.nameLayout = nameLayout;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static SignUpCreatorRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the card comes back detached and the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpCreatorRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so bind always gets the card itself. Passing
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_sign_up_creator_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpCreatorRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so breaking out leaves the ID of the first
    // absent view, and the later lookups are skipped.
    missingId: {
      id = R.id.checkBoxClickableLayout;
      FrameLayout checkBoxClickableLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBoxClickableLayout == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.creatorIcon;
      AppCompatImageView creatorIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creatorIcon == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayoutCompat nameLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root is cast to CardView, which throws
      // ClassCastException for any other root type.
      return new SignUpCreatorRecommendedBinding((CardView) rootView, checkBoxClickableLayout,
          checkbox, creatorIcon, description, name, nameLayout, profileImage);
    }
    // Converts the failing numeric ID into its resource name so the exception message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
