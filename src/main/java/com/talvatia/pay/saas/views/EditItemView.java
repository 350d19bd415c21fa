/*
 * A settings-style row with a title, an optional subtitle, content text, a left icon, a switch,
 * and unbind and test tags. The constructor reads look and visibility from XML attributes into
 * fields, then initView inflates the layout and applies them. The fields therefore hold the
 * initial values, and each setter overwrites both the field and the view. The title and content
 * colors from the attributes are kept so setTitle can turn both red when the title contains the
 * localized reject text, and restore them otherwise. Content alignment is one of two constants,
 * and any other value falls back to left.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class EditItemView extends LinearLayout {

    /**
     * These values match the int read from the content_gravity attribute.
     */
    public final static int CONTENT_GRIVATY_LEFT = 1;
    public final static int CONTENT_GRIVATY_RIGHT = 2;
    private TextView titleView;
    private TextView contentTv;
    private ImageView iconIv;
    private Switch checkBox;
    private View rootView;


    private int content_gravity;

    private LinearLayout contentLL;
    private TextView unbindTv;

    private TextView testTv;
    private TextView title2Tv;

    /**
     * A value of -1 means no height override. Only a positive value resizes the inner row.
     */
    private int viewHeight = -1;


    private String title;
    private String contentText;
    private Drawable iconImg;
    private int titleColor;
    private int contentColor;

    private boolean iconShowable;
    private boolean checkBoxShowable;
    private boolean unbindShowable;
    private boolean testShowable;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public EditItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 从ta的XML文件中获取自定义属性值
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditItemView);
        contentText = a.getString(R.styleable.EditItemView_contentText);
        title = a.getString(R.styleable.EditItemView_title);
        // getDimension returns pixels as a float and the cast truncates, so 48.7 becomes 48. A
        // missing attribute gives -1.
        viewHeight = (int) a.getDimension(R.styleable.EditItemView_viewHeight, -1);


        iconImg = a.getDrawable(R.styleable.EditItemView_iconImg);


        // Without the attributes, the colors default to color_c12 for content and color_c11 for
        // title.
        contentColor = a.getColor(R.styleable.EditItemView_contentColor, ContextCompat.getColor(getContext(), R.color.color_c12));
        titleColor = a.getColor(R.styleable.EditItemView_titleColor, ContextCompat.getColor(getContext(), R.color.color_c11));
        iconShowable = a.getBoolean(R.styleable.EditItemView_iconShowable, true);
        // A default of 1 means left alignment.
        content_gravity = a.getInt(R.styleable.EditItemView_content_gravity, 1);

        checkBoxShowable = a.getBoolean(R.styleable.EditItemView_checkBoxShowable, false);
        unbindShowable = a.getBoolean(R.styleable.EditItemView_unbindShowable, false);
        testShowable = a.getBoolean(R.styleable.EditItemView_testShowable, false);

        a.recycle();
        initView();
    }

    public void initView() {
        // View.inflate with this as the parent attaches the layout's children to this view.
        View view = View.inflate(getContext(), R.layout.edit_item_view_layout, this);
        titleView = view.findViewById(R.id.title);
        contentLL = view.findViewById(R.id.contentLL);
        contentTv = view.findViewById(R.id.content);
        unbindTv = view.findViewById(R.id.unbindTv);
        testTv = view.findViewById(R.id.testTv);
        title2Tv = view.findViewById(R.id.title2Tv);
        rootView = view.findViewById(R.id.ll);
        iconIv = view.findViewById(R.id.icon);
        checkBox = (Switch) view.findViewById(R.id.checkbox);
        // The content text is made visible even when no contentText attribute is set.
        contentTv.setVisibility(VISIBLE);
        /** 设置内容文本*/
        if (!TextUtils.isEmpty(contentText)) {
            contentTv.setText(contentText);
        }

        // 设置背景高度
        if (viewHeight > 0) {
            int dimen = viewHeight;
            setViewLayoutParams(rootView, ViewGroup.LayoutParams.MATCH_PARENT, dimen);
        }


        // Routing through the setter normalizes out-of-range attribute values to left.
        setContentGrivaty(content_gravity);

        // 设置内容字体颜色
        contentTv.setTextColor(contentColor);



        /** 标题text*/
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);

        titleView.setTextColor(titleColor);

        /** 左侧图标*/
        if (iconImg != null) {
            iconIv.setImageDrawable(iconImg);
        }
        iconIv.setVisibility(iconShowable ? VISIBLE : GONE);
        unbindTv.setVisibility(unbindShowable ? VISIBLE : GONE);
        testTv.setVisibility(testShowable ? VISIBLE : GONE);

        /** 显示开关*/
        if (checkBoxShowable) {
            checkBox.setVisibility(VISIBLE);
        }

    }

    /**
     * 改变View Size
     *
     * @param view
     * @param nWidth  must be int or ViewGroup.LayoutParams.FILL_PARENT ,
     *                ViewGroup.LayoutParams.WRAP_CONTENT
     * @param nHeight same as nWidth
     */
    public static void setViewLayoutParams(View view, int nWidth, int nHeight) {
        // The view must already have layout params. Returning early when the size is unchanged
        // avoids an unneeded setLayoutParams call.
        ViewGroup.LayoutParams param = view.getLayoutParams();
        if (param.height == nHeight && param.width == nWidth) {
            return;
        }
        param.width = nWidth;
        param.height = nHeight;
        view.setLayoutParams(param);
    }

    public void setTitle(String title) {
        this.title = title;
        // The check is a substring match against the localized reject string, so any title that
        // contains it turns both texts red.
        if (!TextUtils.isEmpty(title) && title.contains(I18nUtils.getString(R.string.reject))) {
            titleView.setTextColor(Color.RED);
            contentTv.setTextColor(Color.RED);
        } else {
            // The colors are restored from the stored attribute values, which undoes any earlier
            // red and any setContentColor call.
            titleView.setTextColor(titleColor);
            contentTv.setTextColor(contentColor);
        }
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setSubTitle(Object content) {
      if( title2Tv!=null){
          title2Tv.setVisibility(VISIBLE);

          // A SpannableString is passed as is to keep its styling. Any other object is shown
          // through toString, so content must not be null.
          if (content instanceof SpannableString) {
              SpannableString contentS = (SpannableString) content;
              title2Tv.setText(contentS);
          } else {
              title2Tv.setText(content.toString());
          }
      }
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
        contentTv.setVisibility(VISIBLE);
        // A null or empty value clears the text instead of leaving the old one.
        if (!TextUtils.isEmpty(contentText)) {
            contentTv.setText(contentText);
        } else {
            contentTv.setText("");
        }
    }

    public void setIconImg(int id) {

        iconIv.setImageResource(id);
    }

    /**
     * 设置显示的icon
     */
    public void setIconShowable(boolean iconShowable) {
        this.iconShowable = iconShowable;
        // The field is kept in step with the view, and a hidden icon uses GONE so it takes no
        // space.
        iconIv.setVisibility(this.iconShowable ? VISIBLE : GONE);
    }

    /**
     * 设置显示的checkBox
     */
    public void setCheckBoxShowable(boolean checkBoxShowable) {
        this.checkBoxShowable = checkBoxShowable;
        checkBox.setVisibility(this.checkBoxShowable ? VISIBLE : GONE);
    }

    /**
     * 设置显示解绑
     */
    public void setUnbindShowable(boolean unbindShowable) {
        this.unbindShowable = unbindShowable;
        unbindTv.setVisibility(this.unbindShowable ? VISIBLE : GONE);
    }

    /**
     * 是否显示测试标签
     */
    public void setTestShowable(boolean testShowable) {
        this.testShowable = testShowable;
        testTv.setVisibility(this.testShowable ? VISIBLE : GONE);
    }

    public ImageView getIconIv() {
        return this.iconIv;
    }

    public Switch getCheckBox() {
        return this.checkBox;
    }

    public boolean isChecked() {
        // Returns false when no switch is bound.
        return checkBox != null ? checkBox.isChecked() : false;
    }

    public void setChecked(boolean checked) {
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    public void setContentGrivaty(int content_gravity) {
        // Any value other than the two constants, such as 0 or 3, becomes left.
        if (content_gravity != CONTENT_GRIVATY_LEFT
                && content_gravity != CONTENT_GRIVATY_RIGHT) {
            content_gravity = CONTENT_GRIVATY_LEFT;
        }
        this.content_gravity = content_gravity;

        switch (content_gravity) {
            case CONTENT_GRIVATY_LEFT:
                contentTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case CONTENT_GRIVATY_RIGHT:
                contentTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;

        }
    }

    /**
     * 设置显示内容颜色
     *
     * @param contentColor
     */
    public void setContentColor(int contentColor) {
        if (contentTv != null) {
            contentTv.setTextColor(contentColor);
        }
    }


    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentTv() {
        return contentTv;
    }

    public LinearLayout getContentLL() {
        return contentLL;
    }

    public TextView getUnbindTv() {
        return unbindTv;
    }

    public TextView getTestTv() {
        return testTv;
    }

}
