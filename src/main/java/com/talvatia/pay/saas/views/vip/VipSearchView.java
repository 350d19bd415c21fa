/*
 * A search bar for looking up members by phone or card number, with an optional list of matches
 * that appears after a short pause in typing. The text field's Enter key, the query button, the
 * custom keyboard's confirm button and a tap on a matching row all end in
 * SearchVipListener.toSearch, and each of them first passes checkValue. When the logged-in user
 * has fuzzy mobile lookup turned on, an entry of exactly four digits is first sent to
 * DataManager.queryByShortPhone. Any matches then fill infoModels and appear in the list, while an
 * empty result sends the text on to the listener. ThisHandler delays the lookup while the user
 * types, and the isSeaching flag stops a second explicit query from starting while one is still
 * running.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class VipSearchView extends LinearLayout {
    /**
     * Receives the final search text; toSearch is called only after checkValue has accepted the
     * current text of searchEt.
     */
    public interface SearchVipListener {
        void toSearch(String value);

        void close();
    }

    private Button queryBtn;

    private EditText searchEt;

    private View searchDeleteBtn;


    private RecyclerView relatedSearchRw;

    private View searchFl;

    private View searchLy;

    private View topRL;

    private SearchVipListener listener;

    /**
     * Message code for the delayed short-phone lookup; it is posted and removed on handler and
     * checked in ThisHandler.handleMessage.
     */
    private final int SEARCH_TXT = 1;
    /**
     * Set only by explicit queries (isQuert true) and cleared in the lookup callback; while it is
     * true, further four-digit lookups return at once.
     */
    private boolean isSeaching = false;

    private QuickAdapter<QueryShortPhoneVipInfoModel> adapter;
    private ThisHandler handler;
    /**
     * Match rows handed to the adapter; they are changed in place and followed by
     * adapter.notifyDataSetChanged in showOrHideReatedSearchFL.
     */
    private List<QueryShortPhoneVipInfoModel> infoModels = new ArrayList<>();
    private boolean isCanClose = false;
    private Context mContext;
    private View rootView;
    private boolean isSupportSetHeight = false;
    private boolean canUseDefineKerboard = false;

    public VipSearchView(Context context) {
        this(context, null);
    }

    public VipSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        rootView = inflate(getContext(), R.layout.layout_search_vip, this);
      // The two boolean attributes are read by styleable index, 0 for isSupportSetHeight and 1 for
      // canUseDefineKerboard, so their order in R.styleable.VipSearchView matters.
      TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VipSearchView);
        isSupportSetHeight = array.getBoolean(0,false);
        canUseDefineKerboard = array.getBoolean(1,false);
        array.recycle();
       // Built on the main looper so that delayed lookups run on the UI thread, where they can
       // touch searchEt and the list.
       handler = new ThisHandler(this,mContext.getMainLooper());

        initView();
    }

    public EditText getSearchEt() {
        return searchEt;
    }

    private void initView() {
        relatedSearchRw = findViewById(R.id.relatedSearchRw);
        searchFl = findViewById(R.id.searchFl);
        queryBtn = findViewById(R.id.queryBtn);
        searchEt = findViewById(R.id.search_et);
        searchDeleteBtn = findViewById(R.id.search_delete_fl);
        searchLy = findViewById(R.id.searchLy);
        topRL = findViewById(R.id.topRL);
        RecyclerViewUitl.setVertcal(relatedSearchRw);

        adapter = new QuickAdapter<QueryShortPhoneVipInfoModel>(infoModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_query_short_phone_vip_info;
            }

            @Override
            public void convert(VH holder, final QueryShortPhoneVipInfoModel data, int position) {
                holder.setText(R.id.vipNameTv, data.getShowVipName());
                // The phone number is masked for display, but a click still puts the full
                // data.phone into the field.
                holder.setText(R.id.vipPhoneTv, StringHelp.keepPhoneScreat(data.phone));
                ImageView view = (ImageView) holder.getView(R.id.imgIv);
                GlideHelp.requestManager().load(data.imgUrl)
                        .placeholder(R.mipmap.default_head)
                        .circleCrop()
                        .dontAnimate()
                        .into(view);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastDoubleClick()){
                            return;
                        }
                        if (data != null) {
                            searchEt.setText(data.phone);
                            // Moves the cursor to the end of the text that was just set, so that
                            // later typing appends to it.
                            searchEt.setSelection(data.phone.length());
                            if (listener != null && checkValue()) {
                               listener.toSearch(data.phone);
                            }
                        }

                    }
                });
            }
        };
        relatedSearchRw.setAdapter(adapter);

        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key-up, so one Enter press gives a single search; returning false
                // lets the EditText still handle the key.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                   if(listener!=null && checkValue()){
                       String s = searchEt.getText().toString();
                       listener.toSearch(s);
                   }
                }
                return false;
            }
        });


        // The layout params are read and set back unchanged, and only the hint differs: it asks
        // for phone or card when phone queries are allowed, and for card number otherwise.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topRL.getLayoutParams();
        if (LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag()) {
            searchEt.setHint(I18nUtils.getString(R.string.toast_input_phone_num_or_card));
        } else {
            searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_shi_ti_ka_hao));
        }
        topRL.setLayoutParams(layoutParams);

        searchDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEt.setText("");
            }
        });

        // The debounce runs only when fuzzy lookup and phone queries are both enabled, so without
        // them, typing never opens the match list.
        if (LoginCtrl.getInstance().getUserModel().isVipMobileFuzzy()
                && LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag()) {
            searchEt.addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String content) {
                   // Each edit cancels any pending lookup. For example, typing "1234" schedules a
                   // query 800 ms later, but typing "12345" before then cancels it and hides the
                   // list, because the length is no longer 4.
                   handler.removeMessages(SEARCH_TXT);
                    String value = searchEt.getText().toString();
                    if (!TextUtils.isEmpty(value) && StringHelp.isDigit(value) && value.length() == 4) {
                       handler.sendEmptyMessageDelayed(SEARCH_TXT,800);
                    } else {
                        showOrHideReatedSearchFL(false);
                    }
                }
            });
        }

        if(canUseDefineKerboard){
            searchEt.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(ClickUtils.isFastDoubleClick()){
                        return true;
                    }
                    showCountKeyBoardDialog();
                    return true;
                }
            });
        }else{
            searchEt.setOnTouchListener(null);
        }

        queryBtn.setOnClickListener(v->{
            if(ClickUtils.isFastDoubleClick()){
                return;
            }
            quertVipByShortPhone(true);
        });
    }

    KeyBoardDialog keyBoardDialog;
    private void showCountKeyBoardDialog() {
        // The system keyboard is hidden first so that it cannot cover the bubble keyboard; an
        // already visible dialog is left alone.
        KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        if (keyBoardDialog != null && keyBoardDialog.isShowing()) return;
        // The dialog is created once and reused; the builder chain below sets it up again before
        // each show.
        if (keyBoardDialog == null)
            keyBoardDialog = new KeyBoardDialog(AppUtils.unwrap(mContext), searchEt, SceneType.NORMAL);

        keyBoardDialog.setEtCurrentShow(searchEt)
                .setEtFirstSelected(true)
                .changeSceneType(SceneType.NORMAL)
                .creat(KeyBoardDialogType.POP_BUBBLE)
                .setGravity(Gravity.TOP)
                .setMinNumber("0")
                .setMaxNumber("")
                .setMaxLength(50)
                .setIsDecimalInput(false)
                .setBubbleOffset(100f)
                .setStockInput(true)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog noticeKeyboardDialog) {
                        // Clears all pending messages so that a debounced lookup cannot fire after
                        // the user has confirmed.
                        handler.removeCallbacksAndMessages(null);
                        String value = searchEt.getText().toString();
                        if(TextUtils.isEmpty(value)){
                            return;
                        }
                        quertVipByShortPhone(true);
                    }
                })
                .show();
    }

    /**
     * checkValue
     * true:符合后面输入
     * false:不符合
     */
    private boolean checkValue() {
        String value = searchEt.getText().toString();
        if (TextUtils.isEmpty(value)) {
            AppInfoUtils.toast(searchEt.getHint().toString());
            return false;
        } else if (!LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag() && StringHelp.validateMobilePhone(value)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_shop_no_support_query_vip_by_phone));
            return false;
        }
        return true;
    }

    /**
     * Dismisses the custom keyboard if it is showing, and hides and clears the match list.
     */
    public void hideView() {
        if (keyBoardDialog != null && keyBoardDialog.isShowing()) {
            keyBoardDialog.dismissWithAnimation();
        }
        showOrHideReatedSearchFL(false);
    }

    public void setListener(SearchVipListener listener){
        this.listener = listener;
    }

    /**
     * isQuert is true for user-triggered queries (button, keyboard confirm) and false for the
     * debounced lookup. Only a true value marks a search in progress and, when no match comes
     * back, forwards the text to the listener. Text that is not exactly four digits, or any text
     * when fuzzy lookup is off, skips the network call and goes straight to the listener.
     */
    private void quertVipByShortPhone(boolean isQuert) {
        String value = searchEt.getText().toString();
        if (TextUtils.isEmpty(value)) {
            AppInfoUtils.toast(searchEt.getHint().toString());
            return;
        }
        if (LoginCtrl.getInstance().getUserModel().isVipMobileFuzzy()
                && StringHelp.isDigit(value) && value.length() == 4) {
            // A debounced lookup never sets the flag, so it cannot block a later button press; an
            // explicit query still running blocks both kinds.
            if (isSeaching) return;
            if (isQuert) {
                isSeaching = true;
            }

            DataManager.getInstance().queryByShortPhone(value, new OnDataListener() {
                @Override
                public void callBack(HttpStatus oStatus) {
                    // The old matches are dropped before each result is handled, so a failure or
                    // an empty reply leaves the list empty.
                    infoModels.clear();
                    if (oStatus.success && oStatus.obj != null) {
                        List<QueryShortPhoneVipInfoModel> list = (List<QueryShortPhoneVipInfoModel>) oStatus.obj;
                        if (!list.isEmpty()) {
                            infoModels.addAll(list);
                            // When there are matches, the method returns without calling toSearch
                            // even for an explicit query; the user then chooses a row, and the row
                            // click performs the search.
                            showOrHideReatedSearchFL(true);
                            isSeaching = false;
                            return;
                        }
                    }
                    isSeaching = false;
                    showOrHideReatedSearchFL(false);
                    if (isQuert) {
                        // For an explicit query with no match, the keyboard is closed before the
                        // text is handed to the listener.
                        if (keyBoardDialog != null) {
                            keyBoardDialog.dismissWithAnimation();
                        }
                        if(listener!=null && checkValue()){
                            listener.toSearch(searchEt.getText().toString());
                        }
                    }

                }
            });
        } else {
            showOrHideReatedSearchFL(false);
            if(listener!=null && checkValue()){
                listener.toSearch(value);
            }
        }
    }

    /**
     * Builds a 20-element list in which even indexes hold model and odd indexes hold model1,
     * giving 10 references to each of the two instances.
     */
    private List<QueryShortPhoneVipInfoModel> testData() {
        QueryShortPhoneVipInfoModel model = new QueryShortPhoneVipInfoModel();
        model.phone = "13800000001";
        model.setRealName("test");
        QueryShortPhoneVipInfoModel model1 = new QueryShortPhoneVipInfoModel();
        model1.phone = "13800000002";
        model1.setRealName("test2");

        List<QueryShortPhoneVipInfoModel> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            if (i % 2 == 0) {
                list.add(model);
            } else {
                list.add(model1);
            }
        }
        return list;
    }

    /**
     * The list can appear only when the text is exactly 4 characters long (only the length is
     * checked here); any other length forces it hidden, whatever the caller asked for.
     */
    private void showOrHideReatedSearchFL(boolean isShow) {
        String value = searchEt.getText().toString();
        if (TextUtils.isEmpty(value) || value.length() != 4) {
            isShow = false;
        }
        searchFl.setVisibility(isShow ? VISIBLE : GONE);
        if (!isShow) {
            // Hiding also empties the matches, so the height rule below then falls back to
            // wrap_content.
            infoModels.clear();
        }else{
            // Showing the matches closes both keyboards so that the list is not covered.
            if (keyBoardDialog != null) {
                keyBoardDialog.dismissWithAnimation();
            }
            KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relatedSearchRw.getLayoutParams();
        // The height is capped once there are more than 5 rows: 6 rows give a fixed 400dp with
        // scrolling, while 5 or fewer wrap their content.
        if (infoModels.size() > 5) {
            layoutParams.height = ViewHelps.dipToPx(400);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        relatedSearchRw.setLayoutParams(layoutParams);

        // The adapter is always refreshed, because infoModels may have been filled or cleared on
        // the way here.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(mContext!=null){
            if(searchEt!=null){
                // Hides the soft keyboard 100 ms after attach, once the view has been placed in
                // the window.
                searchEt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
                    }
                },100);
            }else{
                KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(mContext!=null){
            // Hides the soft keyboard before detaching, while searchEt is still in the window.
            KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        }
        super.onDetachedFromWindow();
    }

    /**
     * An inner class, so handleMessage calls the enclosing view's quertVipByShortPhone directly;
     * SEARCH_TXT runs the lookup with isQuert false.
     */
    public class ThisHandler extends Handler {
        VipSearchView view;

        public ThisHandler(VipSearchView view,Looper looper){
            super(looper);
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == SEARCH_TXT){
                quertVipByShortPhone(false);
            }
        }
    }

}
