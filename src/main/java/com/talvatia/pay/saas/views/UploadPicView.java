/*
 * A compound image-picker view that inflates a layout holding an image and a delete icon, and
 * reads whether deletion is allowed from XML attributes. Taps on either icon go to one registered
 * listener, which receives this view so it can tell which instance was tapped. Two strings, a
 * previous path and a picture URL, are only stored here for callers to set and read. A tap is
 * dropped when ClickUtils.isFastDoubleClick() returns true, or when no listener is set.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.ClickUtils;

/**
 * 图片上传
 **/
public class UploadPicView extends LinearLayout implements View.OnClickListener {

    public ImageView imgIv;
    public ImageView deleteIv;
    private View rootView;
    public String oldPath;
    public String picUrl;
    private Context mContext;
    /**
     * 是否能删除
     */
    private boolean canDel = true;

    public UploadPicView(@NonNull Context context) {
        this(context, null);
    }

    public UploadPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflating with this as root and attaching returns this view, so rootView is the view
        // itself and the layout's children become its direct children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.latout_add_img, this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UploadPicView);
        // Index 0 is the first attribute of the UploadPicView styleable; deletion defaults to
        // allowed when the attribute or the whole attrs set is missing.
        canDel = a.getBoolean(0, true);
        a.recycle();
        // Must run after canDel is read, because initView uses it to decide the delete icon's
        // visibility and listener.
        initView();
    }

    private void initView() {
        imgIv = rootView.findViewById(R.id.imgIv);
        deleteIv = rootView.findViewById(R.id.deleteIv);
        if (canDel) {
            deleteIv.setVisibility(VISIBLE);
            deleteIv.setOnClickListener(this);
        } else {
            // The hidden icon also gets no click listener, so viewdeleteImg can never be called
            // from this view.
            deleteIv.setVisibility(GONE);
        }
        imgIv.setOnClickListener(this);
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public String getOldPath() {
        return oldPath;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both icons, so the clicked view's id picks the callback.
        switch (v.getId()) {
            case R.id.imgIv:
                if (ClickUtils.isFastDoubleClick()) return;
                if (loadListener != null)
                    loadListener.viewselectImg(this);
                break;
            case R.id.deleteIv:
                if (ClickUtils.isFastDoubleClick()) return;
                if (loadListener != null)
                    loadListener.viewdeleteImg(this);
                break;
            default:
                break;
        }
    }

    public void setLoadListener(UpLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Null until setLoadListener is called; onClick checks for null before each callback.
     */
    public UpLoadListener loadListener;

    public interface UpLoadListener {
        void viewselectImg(UploadPicView  view);
        void viewdeleteImg(UploadPicView view);
    }

}
