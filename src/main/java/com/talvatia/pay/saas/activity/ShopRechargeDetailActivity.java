/*
 * Lists a member's recharge records for a date range and a search text, with pull-to-refresh and
 * paging. Every reload goes through loadRechargeDetailList: the initial load, the date pickers,
 * the search action, the query button, clearing the search box, the refresh and load-more
 * gestures, and a successful invoice or refund. It copies the visible dates into the shared
 * rechargeDetailpageParams and sets its page index. It then replaces or extends rechargeDetailList
 * before notifying the adapter. toThere passes a MemberInfoModel, initViews reads one through
 * getModel() into vipModel for the invoice and refund requests, and the print, invoice and refund
 * requests show ActivityManager's loading dialog before calling DataManager.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.params.vip.VipChargeListParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员充值明细
 */
public class ShopRechargeDetailActivity extends BaseActivity {

    /**
     * Shared request state holding the query text, date strings and current page index;
     * loadRechargeDetailList rewrites the dates and page on every call.
     */
    private VipChargeListParams rechargeDetailpageParams = new VipChargeListParams();
    /**
     * Backing list handed to the adapter; it is cleared or appended in place, so the adapter keeps
     * seeing the same reference.
     */
    private List<RechargeModel> rechargeDetailList = new ArrayList<>();
    private RecyclerView rechargeRw;
    private QuickAdapter<RechargeModel> adapter;
    private CustomDatePicker mTimerPicker, mEndTimerPicker;
    private TextView beginTimeTv, endTimeTv;
    private EditText searchEt;
    private View emptyView, queryRl;
    private SmartRefreshLayout smartRefreshLayout;
    // Intent传值
    private MemberInfoModel vipModel;
    private CommomDialog refundDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_recharge_detail);
    }

    @Override
    protected void initViews() {
        // Must be set before any invoice or refund call, since those read vipModel.
        vipModel = (MemberInfoModel) getModel();
        rechargeRw = findViewById(R.id.rechargeRw);
        emptyView = findViewById(R.id.emptyDataView);
        searchEt = findViewById(R.id.search_et);
        queryRl = findViewById(R.id.queryRl);
        beginTimeTv = findViewById(R.id.beginTimeTv);
        endTimeTv = findViewById(R.id.endTimeTv);

        // 172800000 ms is 48 hours, so the range starts two days before now and ends today; opened
        // on the 20th, it covers the 18th to the 20th.
        beginTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis() - 172800000, false));
        endTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), false));

        endTimeTv.setOnClickListener(this);
        beginTimeTv.setOnClickListener(this);

        queryRl.setOnClickListener(this);

        // Clearing the box reloads at once with no filter; non-empty text only updates the query,
        // and that search runs on the keyboard search action or the query button.
        searchEt.addTextChangedListener(new OnTextChangeListener() {

            @Override
            public void onTextChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    rechargeDetailpageParams.queryParam = "";
                    loadRechargeDetailList(false);
                } else {
                    rechargeDetailpageParams.queryParam = s;
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so the IME event is consumed; other
                // actions fall through to default handling.
                boolean hapend = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadRechargeDetailList(false);
                    hapend = true;
                }

                return hapend;
            }
        });

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends the next page, while refresh resets to page 1 and replaces the
                // list.
                loadRechargeDetailList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRechargeDetailList(false);
            }
        });

        RecyclerViewUitl.setVertcal(rechargeRw);
        adapter = new QuickAdapter<RechargeModel>(rechargeDetailList) {

            @Override
            public void convert(VH holder, RechargeModel data, final int position) {
                StringBuilder orderAmtAndFreeAmtStr = new StringBuilder();
                orderAmtAndFreeAmtStr.append(StringHelp.formatSymbolMoneyFen(data.getChargeAmt()));

                // The bonus amount is appended in brackets only when positive; a record with
                // freeAmt 0 shows just the charge amount.
                if (data.getFreeAmt() > 0) {
                    orderAmtAndFreeAmtStr.append("(+");
                    orderAmtAndFreeAmtStr.append(StringHelp.formatMoneyFen(data.getFreeAmt()));
                    orderAmtAndFreeAmtStr.append(")");
                }

                holder.setText(R.id.chargeAmtTv, orderAmtAndFreeAmtStr.toString());
                holder.setText(R.id.payTypeTv, data.getPayTypeStr());
                holder.setText(R.id.chagreOrderStateTv, data.getPayStateTxt());
                holder.setText(R.id.orderNoTv, data.getMchntOrderNo());
                holder.setText(R.id.payTmTv, data.getPayTimeStr());
                holder.setText(R.id.freePointTv, String.valueOf(data.getFreeFoint()));

                View phoneNoLl = holder.getView(R.id.phoneNoLl);
                View cardNoLl = holder.getView(R.id.cardNoLl);
                // A phone number takes precedence over an offline card number, and at most one of
                // the two rows is shown; every branch sets both visibilities because holders are
                // reused for other records.
                if (!TextUtils.isEmpty(data.getPhone())) {
                    phoneNoLl.setVisibility(View.VISIBLE);
                    cardNoLl.setVisibility(View.GONE);
                    holder.setText(R.id.phoneNoTv, StringHelp.keepPhoneScreat(data.getPhone()));
                } else if (!TextUtils.isEmpty(data.getOfflineCardNo())) {
                    phoneNoLl.setVisibility(View.GONE);
                    cardNoLl.setVisibility(View.VISIBLE);
                    holder.setText(R.id.cardNoTv, StringHelp.keepPhoneScreat(data.getOfflineCardNo()));
                } else {
                    phoneNoLl.setVisibility(View.GONE);
                    cardNoLl.setVisibility(View.GONE);
                }

                TextView makeInvoiceBtnTv = (TextView) holder.getView(R.id.makeInvoiceBtn);
                TextView refundBtnTv = (TextView) holder.getView(R.id.refundBtnTv);

                //退款
                View refundAmtLl = holder.getView(R.id.refundAmtLl);
                TextView tvPrint = (TextView) holder.getView(R.id.bPrintTv);

                // The print label depends only on the app configuration, not on the record.
                tvPrint.setVisibility(LMAppConfig.isPhonePosProject() ? View.VISIBLE : View.GONE);


                //退款
                refundBtnTv.setVisibility(View.GONE);

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_shop_recharge_detail;
            }
        };

        rechargeRw.setAdapter(adapter);

        loadRechargeDetailList(false);
    }

    public void print(SingleRechargeModel model) {
        // The dialog is dismissed on both outcomes; only a failure shows a toast.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getChargeOrderDetail(model.mchntOrderNo, new OnDataListener() {

            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();

                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    public void makeInvoice(SingleRechargeModel singleRechargeModel) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().queryRechargeVipInvoinceStatus(singleRechargeModel, new OnDataListener() {

            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    String requestCode = httpStatus.obj.toString();

                    if (singleRechargeModel == null) {
                        return;
                    }

                    // Status "1" stops here: it dismisses the dialog and resets the invoice fields
                    // on the passed model. Any other status goes on to request the invoice,
                    // leaving the dialog up for that request's callback to dismiss.
                    switch (requestCode) {
                        case "1":
                            ActivityManager.getInstance().dismissDialog();
                            singleRechargeModel.isInvoiceFlag = false;
                            singleRechargeModel.invoiceState = "0";
                            break;
                        default:
                            getRechargeVipInvoiceUrl(singleRechargeModel);
                            break;
                    }
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * 开具发票
     */
    private void getRechargeVipInvoiceUrl(SingleRechargeModel rechargeModel) {
        DataManager.getInstance().rechargeVipInvoince(rechargeModel, vipModel, new OnDataListener() {

            @Override
            public void callBack(HttpStatus httpStatus) {
                // Dismisses the dialog left open by makeInvoice; on success the list reloads from
                // page 1.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    loadRechargeDetailList(false);
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * 会员订单退款
     */
    private void rechargeRefund(SingleRechargeModel singleRechargeModel) {
        ActivityManager.getInstance().showDialog();
        // Requires vipModel to be non-null, since its open id is sent with the request.
        DataManager.getInstance().rechargeRefund(vipModel.getOpenId(), singleRechargeModel, new OnDataListener() {

            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Posts a VipUpdateMessage with the member's query text to EventBus
                    // subscribers, then reloads page 1 and copies the returned refund amount,
                    // balance and refunded bonus onto the passed model.
                    EventBus.getDefault().post(new VipUpdateMessage(vipModel.getQueryTxt()));
                    AppInfoUtils.toast(getString(R.string.refune_success));
                    SingleRechargeModel singleInvoiceModel = (SingleRechargeModel) httpStatus.obj;
                    loadRechargeDetailList(false);
                    singleRechargeModel.orderAmt = singleInvoiceModel.refundAmt;
                    singleRechargeModel.balance = singleInvoiceModel.balance;
                    singleRechargeModel.refundFreeAmt = singleInvoiceModel.refundFreeAmt;
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
                // Dismissed after either branch.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 加载充值列表
     */
    private void loadRechargeDetailList(final boolean isLoadMore) {
        // Dates are read from the text views on every call, so the picker callbacks only need to
        // update the text before reloading.
        KeyboardUtils.hideInput(searchEt, this);
        rechargeDetailpageParams.beginTimeStr = String.valueOf(beginTimeTv.getText());
        rechargeDetailpageParams.endTimeStr = String.valueOf(endTimeTv.getText());

        // On page 3, load-more asks for page 4; every other trigger restarts at 1.
        if (isLoadMore) {
            rechargeDetailpageParams.pageIndex++;
        } else {
            rechargeDetailpageParams.pageIndex = 1;
        }

        DataManager.getInstance().rechargeDetail(rechargeDetailpageParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // This local list shadows the field only inside this block; the isEmpty check
                    // below reads the field, which holds the accumulated rows.
                    List<RechargeModel> rechargeDetailList = (List<RechargeModel>) httpStatus.obj;

                    if (!isLoadMore) {
                        ShopRechargeDetailActivity.this.rechargeDetailList.clear();
                    }

                    ShopRechargeDetailActivity.this.rechargeDetailList.addAll(rechargeDetailList);
                } else {
                    // A failed load-more rolls the index back, so a failed page 4 is requested
                    // again as 4 instead of skipping to 5.
                    if (isLoadMore) {
                        rechargeDetailpageParams.pageIndex--;
                    }

                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }

                // Visibility follows the field after this response; a failed reload keeps the
                // previous rows, because clearing happens only on success.
                if (rechargeDetailList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    rechargeRw.setVisibility(View.INVISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    rechargeRw.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();

                // Both finish calls run on every response, because one callback serves refresh,
                // load-more and all the other triggers.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 打开会员充值明细页面
     */
    public static void toThere(Context context, MemberInfoModel vipChargedMode) {
        Intent intent = new Intent();
        // The member travels under the "_model" extra.
        intent.putExtra("_model", vipChargedMode);
        intent.setClass(context, ShopRechargeDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are ignored, so one burst opens at most one picker or starts
        // one request.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.beginTimeTv) {
            showTimerPicker();

        } else if (id == R.id.endTimeTv) {
            showEndTimerPicker();

        } else if (id == R.id.queryRl) {
            loadRechargeDetailList(false);

        }
    }

    /**
     * 显示时间选择器
     */
    private void showTimerPicker() {
        // 通过日期字符串初始化日期，格式请用DateFormatUtils提供的模板，否则会解析有误
        String nowTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        // The picker range runs from a fixed earliest date up to now.
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {

            @Override
            public void onTimeSelected(long timestamp) {
                String beginTime = DateFormatUtils.long2Str(timestamp, false);
                beginTimeTv.setText(beginTime);
                // Both strings come from the same long2Str format, so string order is compared in
                // place of date order; a begin date later than the end date pushes the end date
                // forward to match.
                if (beginTime.compareTo(endTimeTv.getText().toString()) > 0) {
                    endTimeTv.setText(beginTime);
                }
                loadRechargeDetailList(false);
            }
        }, "2016-10-17 10:00", nowTime);

        mTimerPicker.setCancelable(false);
        mTimerPicker.setCanShowPreciseTime(false);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(false);
        // Opens on the currently shown begin date.
        mTimerPicker.show(DateFormatUtils.str2Long(beginTimeTv.getText().toString(), false, false));
    }

    private void showEndTimerPicker() {
        // The picker's lower bound is the begin date at 18:00, or a fixed fallback when the begin
        // text is empty, so the end range starts from the begin date.
        String maxTime = beginTimeTv.getText().toString();
        if (TextUtils.isEmpty(maxTime)) {
            maxTime = "1979-10-17 18:00";
        } else {
            maxTime += " 18:00";
        }

        String nowTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mEndTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {

            @Override
            public void onTimeSelected(long timestamp) {
                String endTime = DateFormatUtils.long2Str(timestamp, false);
                endTimeTv.setText(endTime);
                loadRechargeDetailList(false);
            }
        }, maxTime, nowTime);

        mEndTimerPicker.setCancelable(false);
        mEndTimerPicker.setCanShowPreciseTime(false);
        mEndTimerPicker.setScrollLoop(false);
        mEndTimerPicker.setCanShowAnim(false);
        // Opens on now, not on the currently shown end date.
        mEndTimerPicker.show(nowTime);
    }
}
