/*
 * Holds typed references to the offline-connection layout's two images and its status text.
 * inflate loads the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds each child by id in a fixed order and either returns the holder or throws naming the first
 * id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 离线连接状态提示
 *
 * @noinspection ALL
 */
public final class ViewOfflineConnectBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the supplied root view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView offlineHintIv;

  @NonNull
  public final TextView serverStatusTv;

  private ViewOfflineConnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIv,
      @NonNull ImageView offlineHintIv, @NonNull TextView serverStatusTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.offlineHintIv = offlineHintIv;
    this.serverStatusTv = serverStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, because the addView call below
    // runs on parent.
    View root = inflater.inflate(R.layout.view_offline_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If imageIv is found but offlineHintIv is not, id still holds R.id.offlineHintIv when the
    // break happens, so the exception message carries offlineHintIv's resource name.
    missingId: {
      id = R.id.imageIv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.offlineHintIv;
      ImageView offlineHintIv = rootView.findViewById(id);
      if (offlineHintIv == null) {
        break missingId;
      }

      id = R.id.serverStatusTv;
      TextView serverStatusTv = rootView.findViewById(id);
      if (serverStatusTv == null) {
        break missingId;
      }

      return new ViewOfflineConnectBinding((LinearLayout) rootView, imageIv, offlineHintIv,
          serverStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
