/*
 * Inflates or binds a title bar layout whose root is itself a TitleBarView, exposed both by
 * getRoot and as the includeTitleBarLayout field. With no children to look up, bind only checks
 * for null and casts.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IncludeTitleBarLayout1Binding implements ViewBinding {
  @NotNull
  private final TitleBarView rootView;

  @NotNull
  public final TitleBarView includeTitleBarLayout;

  private IncludeTitleBarLayout1Binding(@NotNull TitleBarView rootView,
      @NotNull TitleBarView includeTitleBarLayout) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
  }

  @Override
  @NotNull
  public TitleBarView getRoot() {
    return rootView;
  }

  @NotNull
  public static IncludeTitleBarLayout1Binding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static IncludeTitleBarLayout1Binding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_title_bar_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static IncludeTitleBarLayout1Binding bind(@NotNull View rootView) {
    // Unlike the other bindings here, this one has no child lookups, so the only failure before
    // the cast is a null root, reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same view; a root of any other type fails this cast with
    // ClassCastException.
    TitleBarView includeTitleBarLayout = (TitleBarView) rootView;

    return new IncludeTitleBarLayout1Binding((TitleBarView) rootView, includeTitleBarLayout);
  }
}
