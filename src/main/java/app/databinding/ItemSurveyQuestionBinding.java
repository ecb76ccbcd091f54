/*
 * Holds the check box and question text of a survey-question list row, built from its inflated
 * layout. inflate creates the layout without attaching, adds the root to the parent when asked,
 * and then calls bind. bind needs both children and throws a NullPointerException naming the first
 * id for which ViewBindings.findChildViewById returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class ItemSurveyQuestionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView question;

  public ItemSurveyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView question) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(to.valreza.android.R.layout.item_survey_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyQuestionBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each null result breaks out with id still set to the failed lookup.
    // Reaching the return means both views were found.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatTextView question = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw a ClassCastException.
      return new ItemSurveyQuestionBinding((ConstraintLayout) rootView, checkBox, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
