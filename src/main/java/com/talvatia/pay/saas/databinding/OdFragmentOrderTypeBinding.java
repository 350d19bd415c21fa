/*
 * Gives typed access to the six named child views of the od_fragment_order_type resource under a
 * ConstraintLayout root, including two tab layouts from the FlycoTabLayout library. inflate
 * creates the view tree and bind finds each child by id in field order, returning an instance only
 * when all six are found. An absent child stops bind with an exception naming that child's
 * resource.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;

public final class OdFragmentOrderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView scanCodeIv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout titleBaseView;

  @NonNull
  public final SegmentTabLayout titleTabLayout;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  private OdFragmentOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ImageView scanCodeIv, @NonNull ImageView searchIv,
      @NonNull RelativeLayout titleBaseView, @NonNull SegmentTabLayout titleTabLayout,
      @NonNull CommonTabLayout typeTabLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.scanCodeIv = scanCodeIv;
    this.searchIv = searchIv;
    this.titleBaseView = titleBaseView;
    this.titleTabLayout = titleTabLayout;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdFragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdFragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's own root for bind; a non-null parent
    // only supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.od_fragment_order_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdFragmentOrderTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      ImageView scanCodeIv = rootView.findViewById(id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      id = R.id.titleTabLayout;
      // The two tab lookups need different classes: titleTabLayout must be a SegmentTabLayout and
      // typeTabLayout a CommonTabLayout, and a swapped class throws ClassCastException on
      // assignment.
      SegmentTabLayout titleTabLayout = rootView.findViewById(id);
      if (titleTabLayout == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = rootView.findViewById(id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // bind proves only these six ids and the root class, so any ConstraintLayout tree holding
      // matching views passes, whichever layout produced it.
      return new OdFragmentOrderTypeBinding((ConstraintLayout) rootView, editText, scanCodeIv,
          searchIv, titleBaseView, titleTabLayout, typeTabLayout);
    }
    // With editText found and scanCodeIv absent, id is R.id.scanCodeIv here and the message ends
    // in "id/scanCodeIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
