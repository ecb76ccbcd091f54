/*
 * Gives typed access to the four child views of the item_home_recommend_list layout under a
 * LinearLayout root: a plain separator view, two text views and a SquareImageView. inflate creates
 * the view tree and delegates to bind. bind resolves each required id in order and stores the
 * results in final fields. If any id is missing, bind throws instead of returning a partly filled
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;
import to.valreza.android.utils.SquareImageView;

public final class ItemHomeRecommendListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View homeRecommendCenterLine;

  @NonNull
  public final TextView homeRecommendDisplayname;

  @NonNull
  public final TextView homeRecommendFollowerCount;

  @NonNull
  public final SquareImageView homeRecommendProfile;

  public ItemHomeRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull View homeRecommendCenterLine, @NonNull TextView homeRecommendDisplayname,
      @NonNull TextView homeRecommendFollowerCount,
      @NonNull SquareImageView homeRecommendProfile) {
    this.rootView = rootView;
    this.homeRecommendCenterLine = homeRecommendCenterLine;
    this.homeRecommendDisplayname = homeRecommendDisplayname;
    this.homeRecommendFollowerCount = homeRecommendFollowerCount;
    this.homeRecommendProfile = homeRecommendProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, leaving the item root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root, which bind requires.
    // parent still supplies layout parameters. A null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendListBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.home_recommend_center_line;
      // No cast is applied, because the field is typed as plain View. A null result ends the block
      // with id naming this separator.
      View homeRecommendCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendCenterLine == null) {
        break missingId;
      }

      id = R.id.home_recommend_displayname;
      TextView homeRecommendDisplayname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendDisplayname == null) {
        break missingId;
      }

      id = R.id.home_recommend_follower_count;
      TextView homeRecommendFollowerCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendFollowerCount == null) {
        break missingId;
      }

      id = R.id.home_recommend_profile;
      // The cast requires the view with this id to be a SquareImageView. Any other type throws
      // ClassCastException rather than being reported as missing.
      SquareImageView homeRecommendProfile = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendProfile == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The root is cast to LinearLayout, so
      // the layout's root element must be one.
      return new ItemHomeRecommendListBinding((LinearLayout) rootView, homeRecommendCenterLine,
          homeRecommendDisplayname, homeRecommendFollowerCount, homeRecommendProfile);
    }
    // For example, if the displayname and separator views are found but the follower-count view is
    // not, id still holds R.id.home_recommend_follower_count. That id's resource name is what
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
