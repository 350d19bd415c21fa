/*
 * Gives typed access to the stock product list layout: a cart ListView, an
 * in-storage/apply-storage RadioGroup with its two buttons, a clear button, amount and next-step
 * areas, and a title row. inflate builds R.layout.fragment_stock_product_list and passes the root
 * to bind. bind requires all eleven views before the private constructor runs; the first absent
 * one stops the process with an exception.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentStockProductListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  /**
   * bind looks up the two RadioButtons and storageRg separately; nothing here links them or sets a
   * checked state.
   */
  @NonNull
  public final RadioButton applyStorageRb;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final TextView chooseTradeTv;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final RadioButton inStorageRb;

  @NonNull
  public final View lineView;

  /**
   * Comes from R.id.next_step; the field name differs from that snake_case resource name.
   */
  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final RadioGroup storageRg;

  /**
   * Typed as LinearLayout, so the view with ID title must be a LinearLayout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout title;

  private FragmentStockProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull RadioButton applyStorageRb,
      @NonNull ListView cartListView, @NonNull TextView chooseTradeTv, @NonNull Button clearBtn,
      @NonNull RadioButton inStorageRb, @NonNull View lineView, @NonNull LinearLayout nextStep,
      @NonNull TextView number, @NonNull RadioGroup storageRg, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.applyStorageRb = applyStorageRb;
    this.cartListView = cartListView;
    this.chooseTradeTv = chooseTradeTv;
    this.clearBtn = clearBtn;
    this.inStorageRb = inStorageRb;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.storageRg = storageRg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done manually below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockProductListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: a layout whose only missing view is storageRg passes ten checks, then breaks with
    // id equal to R.id.storageRg, so title is never searched and the message names storageRg.
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = rootView.findViewById(id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.applyStorageRb;
      RadioButton applyStorageRb = rootView.findViewById(id);
      if (applyStorageRb == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = rootView.findViewById(id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.chooseTradeTv;
      TextView chooseTradeTv = rootView.findViewById(id);
      if (chooseTradeTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.inStorageRb;
      RadioButton inStorageRb = rootView.findViewById(id);
      if (inStorageRb == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.next_step;
      LinearLayout nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.storageRg;
      RadioGroup storageRg = rootView.findViewById(id);
      if (storageRg == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null; the cast fails if the root is not a
      // RelativeLayout.
      return new FragmentStockProductListBinding((RelativeLayout) rootView, amtLayout,
          applyStorageRb, cartListView, chooseTradeTv, clearBtn, inStorageRb, lineView, nextStep,
          number, storageRg, title);
    }
    // getResourceName gives the readable package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
