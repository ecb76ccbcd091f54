/*
 * Holds the single text view of the warning snack bar layout. inflate creates the layout without
 * attaching, adds it to the parent if asked, and passes it to bind. bind requires the content
 * child and throws a NullPointerException naming its id when ViewBindings.findChildViewById returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.appsflyer.R;

public final class SnackBarWarningBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView content;

  public SnackBarWarningBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarWarningBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(to.valreza.android.R.layout.snack_bar_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat makes this cast throw a
      // ClassCastException.
      return new SnackBarWarningBinding((LinearLayoutCompat) rootView, content);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
