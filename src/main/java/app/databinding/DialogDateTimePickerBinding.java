/*
 * Holds the views of a bottom-sheet date and time picker dialog: a LinearLayout root with cancel
 * and confirm buttons and a SingleDateAndTimePicker. inflate always inflates without attaching and
 * adds the root to the parent itself when asked. It then hands the view to bind, which looks up
 * each required child by id and throws if any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class DialogDateTimePickerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final SingleDateAndTimePicker dateTimePicker;

  public DialogDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull SingleDateAndTimePicker dateTimePicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dateTimePicker = dateTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always receives the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_date_time_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
    // the id of the first missing view is reported in the exception below
    int id;
    // The labelled block lets each lookup leave early while id still names the view that failed;
    // reaching the return means all three were found.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dateTimePicker;
      SingleDateAndTimePicker dateTimePicker = (SingleDateAndTimePicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      return new DialogDateTimePickerBinding((LinearLayout) rootView, cancelButton, confirmButton,
          dateTimePicker);
    }
    // For example, if confirmButton is missing, id holds R.id.confirmButton and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
