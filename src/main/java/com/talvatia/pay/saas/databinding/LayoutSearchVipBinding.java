/*
 * Binds the layout_search_vip layout, whose root is a RelativeLayout, to typed fields. The inflate
 * overloads build the tree and pass it to bind. bind finds a Button, a RecyclerView, a
 * FrameLayout, an included search layout and a RelativeLayout by id, throwing a
 * NullPointerException that names the first missing id. The included layout is wrapped in its own
 * IncludeSearchLayoutBinding, so its children are reached through searchLy, not through fields on
 * this class.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutSearchVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final RecyclerView relatedSearchRw;

  @NonNull
  public final FrameLayout searchFl;

  /**
   * A nested binding rather than a view; its root is whatever view bind found under the searchLy
   * id.
   */
  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final RelativeLayout topRL;

  private LayoutSearchVipBinding(@NonNull RelativeLayout rootView, @NonNull Button queryBtn,
      @NonNull RecyclerView relatedSearchRw, @NonNull FrameLayout searchFl,
      @NonNull IncludeSearchLayoutBinding searchLy, @NonNull RelativeLayout topRL) {
    this.rootView = rootView;
    this.queryBtn = queryBtn;
    this.relatedSearchRw = relatedSearchRw;
    this.searchFl = searchFl;
    this.searchLy = searchLy;
    this.topRL = topRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root stays this layout's root, then attaches only on request;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchVipBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.queryBtn;
      Button queryBtn = (Button) rootView.findViewById(id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.relatedSearchRw;
      RecyclerView relatedSearchRw = (RecyclerView) rootView.findViewById(id);
      if (relatedSearchRw == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = (FrameLayout) rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchLy;
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      // Delegates to the included layout's binding as soon as its root is found. Anything that
      // call throws propagates out of this method before topRL is even looked up.
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.topRL;
      RelativeLayout topRL = (RelativeLayout) rootView.findViewById(id);
      if (topRL == null) {
        break missingId;
      }

      return new LayoutSearchVipBinding((RelativeLayout) rootView, queryBtn, relatedSearchRw,
          searchFl, binding_searchLy, topRL);
    }
    // Only reached through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
