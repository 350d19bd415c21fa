/*
 * A LinearLayout that shows a country calling code on the left fifth and a digits-only phone field
 * on the right, drawing its own rounded background, border and a short divider between them. Each
 * constructor loads a JSON asset of countries, keeps the entries marked active, prepares the
 * paints and creates the two children. A touch on the code area opens a PopupWindow listing the
 * countries, either as a dropdown under the view or as a full-screen sheet whose list slides up
 * from the bottom. Picking a row updates the shared selection (defaultSelect), which drives the
 * code label, row highlight, input length limit and the number returned by getPhoneNum.
 */
package com.talvatia.pay.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国家地区选择器
 */
@SuppressWarnings("ALL")
public class CountryPhoneView extends LinearLayout {
    private final String TAG = "CountryPhoneView";
    /**
     * Null until parseJson runs; holds only entries whose "state" is "1", in file order. show
     * refuses to open while it is null.
     */
    private List<CountryPhone> dataList;
    private PopupWindow popupWindow;
    private Context mContext;
    /**
     * Real display size in pixels; it sizes the full-screen popup, and 35% of the height is the
     * default list height.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Besides adding the row divider decoration, this adds 1dp per row when setView caps the list
     * height.
     */
    private boolean showGapLine = true;
    private boolean showAnim = true;
    private ObjectAnimator bottomAnimator;
    /**
     * Slide-in time in milliseconds; setDuration turns negative values into 0.
     */
    private long duration = 200;
    private int textSize = 15; //默认15sp
    /**
     * Popup list height in pixels. At 0, setView fills in 35% of the screen height, and setView
     * writes the capped value back here, so the cap carries over to later shows.
     */
    private int viewHeight = 0;
    /**
     * At 0, the dropdown takes the anchor view's width.
     */
    private int viewWidth = 0;
    private int DEFAULT_WIDTH = 150;
    private int DEFAULT_HEIGHT = 40;
    /**
     * The selected calling code. It starts as "86" and decides the input length limit, the
     * highlighted row and whether getPhoneNum prefixes the code.
     */
    private String defaultSelect = "86";
    private int selectColor = Color.parseColor("#fca857");
    private int defaultColor = Color.parseColor("#595959");
    private int bgColor = Color.WHITE;
    private int strockColor = Color.parseColor("#e6e6e6");
    private OnSelectListener onSelectListener;
    /**
     * Chooses between the full-screen bottom sheet (true) and the dropdown anchored under the view
     * (false).
     */
    private boolean isPhoneModel = false;

    /**
     * Rebuilt by setView on every show, together with recyclerView.
     */
    private LinearLayout rootView;
    private RecyclerView recyclerView;

    /**
     * Path inside the app's assets folder, read by loadJSONFromAsset.
     */
    private String sourcePath = "countryPhone/phone.json";

    /**
     * intData replaces these three paints with configured ones; if the asset fails to load they
     * stay as plain default paints.
     */
    private Paint paint = new Paint();
    private Paint strokePaint = new Paint();
    private Paint linePaint = new Paint();
    private InputMethodManager imm;

    /**
     * Each constructor stores the context first, because intData needs it to read assets and
     * resolve dimensions.
     */
    public CountryPhoneView(Context context) {
        super(context);
        mContext = context;
        intData();
    }

    public CountryPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        intData();
    }

    public CountryPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        intData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("CountryPhoneView: ", "onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Shows the selected code; getPhoneNum also reads its text as the prefix.
     */
    private TextView phoneAreaView;
    private EditText phoneNumView;
    /**
     * In dp, converted to pixels on every onDraw.
     */
    private int radius = 6; //默认6dp
    /**
     * In dp, converted to pixels once in intData when the stroke paint is built.
     */
    private int strokeWidth = 1;//默认边宽1dp
    /**
     * Local-coordinate bounds of the code area, set in onLayout and hit-tested in onTouchEvent.
     */
    private RectF inputArea = new RectF();
    private RectF numArea = new RectF();

    /**
     * The null check lets intData run again (through setSourcePath) without adding a second pair
     * of children. setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default,
     * and onDraw paints the background and border.
     */
    private void initView() {
        this.setGravity(Gravity.CENTER_VERTICAL);
        if (phoneAreaView == null && phoneNumView == null) {
            this.setWillNotDraw(false);
            phoneAreaView = new TextView(mContext);
            phoneAreaView.setText("86");
            phoneAreaView.setGravity(Gravity.CENTER);
            phoneAreaView.setTextColor(defaultColor);
            phoneAreaView.setTextSize(textSize);
            phoneAreaView.setBackground(null);
            // Zero width with weights 0.2 and 0.8 splits the width 20/80, matching the 0.2 factor
            // used in onLayout for the hit area and divider.
            LinearLayout.LayoutParams paramsPhoneArea = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 0.2f);
            phoneAreaView.setLayoutParams(paramsPhoneArea);
            addView(phoneAreaView);
            phoneNumView = new EditText(mContext);
            phoneNumView.setInputType(InputType.TYPE_CLASS_TEXT);
            // The digits key listener limits typed input to 0-9 even though the input type is
            // plain text.
            phoneNumView.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            phoneNumView.setBackground(null);
            // The cursor is hidden when the soft keyboard is off; the touch handler in
            // setPhoneNumView shows it once the field gains focus.
            phoneNumView.setCursorVisible(uscKeyBoard);
            phoneNumView.setHint(I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao));
            phoneNumView.setGravity(Gravity.CENTER_VERTICAL);
            phoneNumView.setFocusable(true);
            phoneNumView.setFocusableInTouchMode(true);
            setPhoneNumView();
            phoneNumView.setTextColor(defaultColor);
            phoneNumView.setTextSize(textSize);
            LinearLayout.LayoutParams paramsPhoneNum = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 0.8f);
            phoneNumView.setLayoutParams(paramsPhoneNum);
            // Left padding of 6 raw pixels, not dp.
            phoneNumView.setPadding(6, 0, 0, 0);
            addView(phoneNumView);
            // Installs the length filter for the starting code "86", which gives 11 digits.
            setMaxLength();
        }
    }

    /**
     * When false, the field gets focus without opening the soft keyboard, and taps are reported
     * through onInputClickListener.
     */
    private boolean uscKeyBoard=true;

    /**
     * Applies the keyboard flag; the touch, click and text listeners are attached only when the
     * flag is false.
     */
    private void setPhoneNumView() {
        phoneNumView.setShowSoftInputOnFocus(uscKeyBoard);
        if (!uscKeyBoard) {
            phoneNumView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only on the first ACTION_DOWN while unfocused does it take focus and show
                    // the cursor. Returning false lets the EditText still handle the touch, so its
                    // click listener fires.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!phoneNumView.hasFocus()) {
                            phoneNumView.requestFocus();
                            phoneNumView.setCursorVisible(true);
                        }
                    }
                    return false;
                }
            });
            phoneNumView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClick(phoneNumView);
                }
            });
            phoneNumView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Moves the caret to the end after each change, so digits entered from outside
                    // the soft keyboard are appended. setSelection does not change the text, so
                    // this watcher is not triggered again.
                    phoneNumView.setSelection(s.length());
                }
            });
        }

    }


    /**
     * x of the divider, rounded to the nearest pixel. With a width of 500, 500 * 0.2 + 0.5 =
     * 100.5, which truncates to 100.
     */
    int drawLineX = 0;
    RectF bgRect = new RectF();
    RectF strokeRect = new RectF();

    /**
     * Rects are recomputed on every layout. strokeRect is inset by half the stroke width because a
     * stroke is centred on the rect edge; a 3px stroke is inset 1.5px so it stays inside the
     * bounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float strokeHalfWidth = strokePaint.getStrokeWidth() / 2f;
        int viewWidth = right - left;
        bgRect.set(0, 0, viewWidth, bottom - top);
        strokeRect.set(strokeHalfWidth, strokeHalfWidth, viewWidth - strokeHalfWidth, bottom - top-strokeHalfWidth);
        inputArea.set(0, 0, (int) (viewWidth * 0.2), bottom - top);
        numArea.set((int) (viewWidth * 0.2), 0, viewWidth, bottom - top);
        drawLineX = (int) (viewWidth * 0.2 + 0.5);
    }


    /**
     * Children are drawn after onDraw, so the background and border sit underneath the label and
     * input.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景和边框
        int dimenRadius = getDimenValue(radius);
        canvas.drawRoundRect(bgRect, dimenRadius, dimenRadius, paint);
        canvas.drawRoundRect(strokeRect, dimenRadius, dimenRadius, strokePaint);
        //绘制中间分割线
        canvas.drawLine(drawLineX,
                (int) (getHeight() * 0.25),
                drawLineX + 1,
                getHeight() - (int) (getHeight() * 0.25), strokePaint);

    }

    /**
     * The label TextView is not made clickable, so touches on it fall through to this method. A
     * down event inside inputArea opens the list with the current selection, and the event is
     * still handed to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取触摸点坐标
            float x = event.getX();
            float y = event.getY();
            // 判断触摸点是否在区号区域内
            if (inputArea.contains(x, y)) {
                // 点击事件处理逻辑
                show(this, defaultSelect);
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Order matters: asset load, screen size, parsing, paints, then children. On an empty or
     * missing asset it returns after the toast, so no paints are configured, no children exist and
     * getPhoneNum returns "".
     */
    private void intData() {
        String jsonResult = loadJSONFromAsset(mContext, sourcePath);
        if (TextUtils.isEmpty(jsonResult)) {
            Toast.makeText(mContext, "country_phone.json not found", Toast.LENGTH_SHORT).show();
            return;
        }
        // 获得窗口屏幕大小
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system bars, so the full-screen popup covers the whole
        // display.
        display.getRealMetrics(metrics);
        screenHeight = metrics.heightPixels; //高度为屏幕实际高度
        screenWidth = metrics.widthPixels;
        parseJson(jsonResult);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);//描边
        strokePaint.setStrokeWidth(getDimenValue(strokeWidth));
        strokePaint.setColor(strockColor);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.BLACK);
        initView();
    }

    /**
     * Expects a top-level object with a "list" array. optString turns a numeric state of 1 into
     * "1", so both forms are kept; a missing id becomes 1. dataList is created before parsing, so
     * on a JSONException it keeps the entries read before the failure.
     */
    private void parseJson(String jsonResult) {
        try {
            dataList = new ArrayList<>();
            JSONObject resultJson = new JSONObject(jsonResult);
            JSONArray ja = resultJson.optJSONArray("list");
            if (ja != null && ja.length() > 0) {
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject json = ja.getJSONObject(i);
                    if ("1".equals(json.optString("state"))) {
                        CountryPhone phone = new CountryPhone();
                        phone.id = json.optInt("id", 1);
                        phone.countryCode = json.optString("country_code", "");
                        phone.cname = json.optString("cname", "");
                        dataList.add(phone);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty path is ignored. Otherwise the data and paints are reloaded, and initView's guard
     * keeps the existing children.
     */
    public CountryPhoneView setSourcePath(String sourcePath) {
        if (!TextUtils.isEmpty(sourcePath)) {
            this.sourcePath = sourcePath;
            intData();
        }
        return this;
    }

    /**
     * Returns early when the dropdown has no anchor, when data was never parsed, or when a popup
     * is already showing. A non-empty code becomes the selection and re-applies the length limit
     * before the list is built, so the new row is highlighted.
     */
    public void show(View v, String defaultSelect) {
        if (!isPhoneModel && v == null) {
            return;
        }
        if (dataList == null) {
            Log.d(TAG, "init first");
            return;
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        if (!TextUtils.isEmpty(defaultSelect)) {
            this.defaultSelect = defaultSelect;
            if (phoneAreaView != null) {
                phoneAreaView.setText(this.defaultSelect);
            }
        }
        setMaxLength();
        //根据数据源创建列表
        setView();
        // Null only when setView has never been able to build a list, because the data was empty.
        if (rootView == null) {
            return;
        }
        popupWindow = new PopupWindow();
        popupWindow.setContentView(rootView);
        // The popup does not take input focus. With outside touches enabled, a tap outside the
        // popup dismisses it.
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(true);
        popupWindow.setOutsideTouchable(true);
        if (isPhoneModel) {

            popupWindow.setWidth(screenWidth);
            popupWindow.setHeight(screenHeight);
            if (showAnim) {
                // Slides the list up from viewHeight pixels below its final spot to 0 over
                // duration milliseconds; it is started just before the window appears.
                bottomAnimator = ObjectAnimator.ofFloat(recyclerView, "translationY", viewHeight, 0f);
                bottomAnimator.setDuration(duration);
                bottomAnimator.start();
            }
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        } else {
            popupWindow.setWidth(viewWidth == 0 ? v.getWidth() : viewWidth);
            popupWindow.setHeight(viewHeight);
            // Drops 2px below the anchor; the height is the already-capped viewHeight.
            popupWindow.showAsDropDown(v, 0, 2);//设置弹出窗体出现的位置
        }

        // Posted so the scroll runs after the popup's list is attached. It matches the argument,
        // not the field, so a null argument scrolls nowhere; only the first matching code is used.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).countryCode.equals(defaultSelect)) {
                            recyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Height example: a 2000px screen gives 700. With 96px rows, a 1dp line of 3px at density 3
     * and 5 entries, the needed height is (96 + 3) * 5 = 495, so viewHeight becomes 495.
     */
    private void setView() {
        if (dataList == null || dataList.isEmpty()) {
            Toast.makeText(mContext, "parse json fail", Toast.LENGTH_SHORT).show();
            return;
        }
        rootView = new LinearLayout(mContext);

        if (viewHeight == 0) {
            viewHeight = (int) (screenHeight * 0.35);
        }
        //给一个兜底最大高度
        int lineHeight = getDimenValue(1);
        int needMax = (getItemHeight() + (showGapLine ? lineHeight : 0)) * dataList.size();
        if (viewHeight > needMax) {
            viewHeight = needMax;
        }
        // In phone mode the root fills the screen with a translucent backdrop and keeps the list
        // at the bottom. Tapping the backdrop plays the slide in reverse and dismisses when it
        // ends.
        if (isPhoneModel) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, screenHeight);
            rootView.setLayoutParams(params);
            rootView.setGravity(Gravity.BOTTOM);
            rootView.setBackgroundColor(Color.parseColor("#26000000"));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        if (showAnim && bottomAnimator != null) {
                            bottomAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    popupWindow.dismiss();
                                }
                            });
                            bottomAnimator.reverse();
                        } else {
                            popupWindow.dismiss();
                        }
                    }
                }
            });
        }
        // One drawable serves as the dropdown's root background or the phone-mode list background,
        // never both. Its 6 radius and 1 stroke are raw pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#ffffff"));
        drawable.setCornerRadius(6f);
        drawable.setStroke(1, Color.parseColor("#e6e6e6"));
        if (!isPhoneModel) {
            rootView.setBackground(drawable);
        }
        recyclerView = new RecyclerView(mContext);
        ListAdapter adapter = new ListAdapter();
        if (showGapLine && !dataList.isEmpty()) {
            recyclerView.addItemDecoration(new NoLastDividerItemDecoration());
        }
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Phone mode fixes the list to viewHeight inside the full-screen root; the dropdown's list
        // fills the popup, which is already viewHeight tall.
        if (isPhoneModel) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, viewHeight);
            recyclerView.setLayoutParams(params);
            recyclerView.setBackground(drawable);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutParams(params);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        rootView.addView(recyclerView);
    }

    /**
     * Lines are joined without newlines, which JSON parsing tolerates. It returns null when the
     * asset cannot be opened or read.
     */
    private String loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            StringBuffer outSb = new StringBuffer();
            InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader reader = new BufferedReader(isr);
            String line;
            while ((line = reader.readLine()) != null)
                outSb.append(line);
            json = outSb.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public CountryPhoneView setDuration(long duration) {
        this.duration = duration < 0 ? 0 : duration;
        return this;
    }

    /**
     * Pixels, not dp; zero or negative becomes 200. setView still caps it at the height the rows
     * need.
     */
    public CountryPhoneView setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight <= 0 ? 200 : viewHeight;
        return this;
    }

    public CountryPhoneView setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    /**
     * This flag and isPhoneModel are read on the next show and do not change an open popup.
     */
    public CountryPhoneView isShowGapLine(boolean showGapLine) {
        this.showGapLine = showGapLine;
        return this;
    }

    public CountryPhoneView isPhoneModel(boolean isPhoneModel) {
        this.isPhoneModel = isPhoneModel;
        return this;
    }

    public CountryPhoneView setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        return this;
    }

    public CountryPhoneView setListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    /**
     * Non-positive values are ignored, so once a width is set the dropdown no longer follows the
     * anchor width.
     */
    public CountryPhoneView setViewWidth(int viewWidth) {
        if (viewWidth > 0) {
            this.viewWidth = viewWidth;
        }
        return this;
    }

    /**
     * Called after the popup is dismissed and the label and length limit are updated, with the
     * code and the cname text.
     */
    public interface OnSelectListener {
        void onSelect(String countryCode, String country);
    }

    /**
     * Inner class reading the outer dataList and defaultSelect directly, so each bind shows the
     * current selection. A new adapter is made on every show.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // simple_list_item_1's root is a single TextView, which is why the cast and the later
            // casts on itemView work.
            TextView textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
            textView.setGravity(Gravity.CENTER);
            return new ViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            CountryPhone phone = dataList.get(position);
            ((TextView) holder.itemView).setText(phone.cname + "\t" + phone.countryCode);
            // Objects.equals tolerates a null code on either side.
            if (Objects.equals(defaultSelect, phone.countryCode)) {
                ((TextView) holder.itemView).setTextColor(selectColor);
            } else {
                ((TextView) holder.itemView).setTextColor(defaultColor);
            }
            // The popup is closed at once, without the reverse slide. The selection, label and
            // length limit are updated before the listener runs, so a getPhoneNum call inside
            // onSelect already uses the new code.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CountryPhone data = dataList.get(position);
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    defaultSelect = data.countryCode;
                    if (phoneAreaView != null) {
                        phoneAreaView.setText(defaultSelect);
                        setMaxLength();
                    }
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(data.countryCode, data.cname);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ViewHolder(View itemView) {
                super(itemView);
            }

        }
    }


    /**
     * With animation on, the list slides back down and the window is dismissed when the reverse
     * run ends; otherwise it closes at once.
     */
    private void startDisAnimation() {
        if (showAnim && bottomAnimator != null) {
            bottomAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    popupWindow.dismiss();
                }
            });
            bottomAnimator.reverse();
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Does nothing unless a popup is showing, so calling it twice is harmless.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            startDisAnimation();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * One parsed entry: countryCode is what the label shows and what is compared to the selection;
     * cname is the display name.
     */
    private class CountryPhone {
        public int id;
        public String countryCode;
        public String cname;
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 6dp at
     * density 2.75 is 16.5, plus 0.5 gives 17.
     */
    private int getDimenValue(int viewHeight) {
        // 将 dp 值转换为 px 值
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, viewHeight,
                mContext.getResources().getDisplayMetrics()) + 0.5f);
    }


    /**
     * In sp. The value is read only when initView creates the two children.
     */
    public int getTextSize() {

        return textSize;
    }

    public void setTextSize(int textSize) {

        this.textSize = textSize;
    }

    /**
     * Resolves the theme's small list item height to pixels; setView uses it to estimate how tall
     * the list must be.
     */
    private int getItemHeight() {
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeightSmall, typedValue, true);
        int listPreferredItemHeightSmall = TypedValue.complexToDimensionPixelSize(typedValue.data, mContext.getResources().getDisplayMetrics());
        return listPreferredItemHeightSmall;
    }

    /**
     * Returns "" before the children exist. For "86" only the typed digits are returned; otherwise
     * the code is prefixed, so "44" and "7911123" give "447911123".
     */
    public String getPhoneNum() {
        if (phoneNumView == null) {
            return "";
        }
        return isCH() ? phoneNumView.getText().toString() : (phoneAreaView.getText().toString() + phoneNumView.getText().toString());
    }

    /**
     * The total of code plus digits is held to 11, except for "86", which allows 11 digits. With
     * "852" the limit is 8, and existing 10-digit text is cut to its first 8. setFilters replaces
     * any earlier filter instead of adding one.
     */
    private void setMaxLength() {
        if (phoneNumView == null) {
            return;
        }
        if (isCH()) {
            phoneNumView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            phoneNumView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11 - defaultSelect.length())});
            String text = phoneNumView.getText().toString();
            if (!TextUtils.isEmpty(text) && text.length() + defaultSelect.length() > 11) {
                text = text.substring(0, 11 - defaultSelect.length());
                phoneNumView.setText(text);
            }
        }
    }

    private boolean isCH() {
        return "86".equals(defaultSelect);
    }

    /**
     * Empty input is ignored, so this cannot clear the field. The active length filter also
     * applies to text set here.
     */
    public void setPhoneNum(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum) && phoneNumView != null) {
            phoneNumView.setText(phoneNum);
        }
    }

    public int getRadius() {
        return radius;
    }

    /**
     * No invalidate is called here; the new radius appears on the next draw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }


    /**
     * Draws a 1px line under every row except the last. getItemOffsets reserves that pixel under
     * each row so the line does not cover the next one. With 5 items, positions 0 to 3 get a line
     * and position 4 does not.
     */
    static class NoLastDividerItemDecoration extends RecyclerView.ItemDecoration {

        private final int dividerHeight = 1;
        private final Paint paint;

        public NoLastDividerItemDecoration() {
            paint = new Paint();
            paint.setColor(Color.parseColor("#e6e6e6"));
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

            int childCount = parent.getChildCount();
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) {
                return;
            }
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // The adapter count is compared against child positions because only attached rows
                // are children; the last item is recognised by position, not by child index.
                if (position < itemCount - 1) {
                    int left = parent.getPaddingLeft();
                    int right = parent.getWidth() - parent.getPaddingRight();
                    int top = child.getBottom();
                    int bottom = top + dividerHeight;
                    canvas.drawRect(left, top, right, bottom, paint);
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) {
                outRect.bottom = 0;
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            if (position < adapter.getItemCount() - 1) {
                outRect.bottom = dividerHeight;
            } else {
                outRect.bottom = 0;
            }
        }

    }

    /**
     * Before the children exist, the flag is only stored and initView picks it up. Otherwise the
     * keyboard setting is re-applied to the existing field.
     */
    public CountryPhoneView setUseKeyBoard(boolean uscKeyBoard) {
        this.uscKeyBoard = uscKeyBoard;
        if (phoneNumView!=null){
            setPhoneNumView();
        }
        return this;
    }

    /**
     * Receives the input field when it is clicked while the soft keyboard is turned off.
     */
    private onInputClickListener listener;

    public CountryPhoneView setOnInputClickListener(onInputClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface onInputClickListener {
        void onClick(TextView textView);
    }
}
