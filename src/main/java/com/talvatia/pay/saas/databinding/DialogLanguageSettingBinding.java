/*
 * Binds the dialog_language_setting layout: a search EditText, a RecyclerView and an included view
 * whose children are bound through ViewCancelConfirmLayoutBinding. bind looks up the three ids in
 * order. For the include, bind passes the found view to ViewCancelConfirmLayoutBinding.bind and
 * keeps the returned binding as a field. Any missing id ends in a NullPointerException carrying
 * that id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLanguageSearch;

  /**
   * Holds the binding built from the view at R.id.include, not that view itself.
   */
  @NonNull
  public final ViewCancelConfirmLayoutBinding include;

  @NonNull
  public final RecyclerView languageRw;

  /**
   * Private, so the include binding and both views always come from a completed bind.
   */
  private DialogLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLanguageSearch, @NonNull ViewCancelConfirmLayoutBinding include,
      @NonNull RecyclerView languageRw) {
    this.rootView = rootView;
    this.etLanguageSearch = etLanguageSearch;
    this.include = include;
    this.languageRw = languageRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The resource name uses underscores while the field uses camel case:
      // R.id.et_language_search feeds etLanguageSearch.
      id = R.id.et_language_search;
      EditText etLanguageSearch = rootView.findViewById(id);
      if (etLanguageSearch == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view is found non-null; its result, not the raw View, is what
      // the constructor receives.
      ViewCancelConfirmLayoutBinding binding_include = ViewCancelConfirmLayoutBinding.bind(include);

      id = R.id.languageRw;
      RecyclerView languageRw = rootView.findViewById(id);
      if (languageRw == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogLanguageSettingBinding((LinearLayout) rootView, etLanguageSearch,
          binding_include, languageRw);
    }
    // If languageRw is missing, the message names languageRw even though the nested include
    // binding was already built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
