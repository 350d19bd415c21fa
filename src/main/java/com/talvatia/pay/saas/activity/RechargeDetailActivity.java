/*
 * Shows one member's recharge orders as a paged list with pull-to-refresh, and lets the user
 * refund, print or invoice single orders. initViews takes the member from getModel(), wires the
 * refresh layout and a QuickAdapter over rechargeDetailList, then loads page 1. Every change to
 * the list goes through loadRechargeDetailList, which owns the page index in
 * rechargeDetailpageParams. Row buttons start asynchronous DataManager calls: print, makeInvoice
 * (which can chain to getRechargeVipInvoiceUrl) and, after a confirm dialog, rechargeRefund. The
 * invoice-URL and refund paths finish by reloading page 1, and the loading dialog they show is
 * dismissed in their callbacks.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeDetailActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rechargeRw;
    private QuickAdapter<SingleRechargeModel> adapter;
    /**
     * Holds the page index, which only loadRechargeDetailList changes: it sets it to 1 on a
     * refresh and steps it forward on a load-more.
     */
    private PageParams rechargeDetailpageParams = new PageParams();
    /**
     * The same list object is shared with the adapter and filled in place, so notifyDataSetChanged
     * is enough to redraw it.
     */
    private List<SingleRechargeModel> rechargeDetailList = new ArrayList<>();
    private View emptyView;
    //vip 信息
    private MemberInfoModel vipModel;
    /**
     * Created on the first refund tap and reused after that; its listener is set again on every
     * tap, so it refunds the row that was tapped last.
     */
    private CommomDialog refundDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detail);
    }

    @Override
    protected void initViews() {
        // The member whose orders are listed; its open id keys the list and refund requests, and
        // its balance decides whether the refund button can show.
        vipModel = (MemberInfoModel) getModel();

        rechargeRw = findViewById(R.id.rechargeRw);
        emptyView = findViewById(R.id.emptyDataView);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pulling down reloads from page 1 and pulling up appends the next page; both go through
        // loadRechargeDetailList.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRechargeDetailList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRechargeDetailList(false);
            }
        });

        RecyclerViewUitl.setVertcal(rechargeRw);
        adapter = new QuickAdapter<SingleRechargeModel>(rechargeDetailList) {
            @Override
            public void convert(VH holder, SingleRechargeModel data, int position) {
                holder.setText(R.id.chargeAmtTv, StringHelp.formatSymbolMoneyFen(data.orderAmt));
                holder.setText(R.id.payTypeTv, data.getPayTypeTxt());
                holder.setText(R.id.chagreOrderStateTv, data.getPayStateTxt());
                // Rows with a refund under audit are drawn orange. The else branch resets the
                // colour because row views are recycled and would otherwise keep another row's
                // colour.
                if (data.isReturnAuditing()) {
                    ((TextView) holder.getView(R.id.chagreOrderStateTv)).setTextColor(getResources().getColor(R.color.fast_cashier_orange));
                } else {
                    ((TextView) holder.getView(R.id.chagreOrderStateTv)).setTextColor(getResources().getColor(R.color.color_c11));
                }
                holder.setText(R.id.orderNoTv, data.mchntOrderNo);
                holder.setText(R.id.payTmTv, data.payTime);
                TextView makeInvoiceBtn = ((TextView) holder.getView(R.id.makeInvoiceBtn));
                TextView taxBtn = ((TextView) holder.getView(R.id.refundBtnTv));
                View refundAmtLl = holder.getView(R.id.refundAmtLl);
                View bPrintTv = holder.getView(R.id.bPrintTv);
                // The print button is visible only in phone POS builds; its click handler is still
                // set below for successful payments.
                bPrintTv.setVisibility(LMAppConfig.isPhonePosProject() ? View.VISIBLE : View.GONE);
                //只有最新一笔支付成功、有余额、非POS支付的充值单才能退款
                boolean showRefundBtn = position == 0 && data.isPaySuccess()
                        // 判断 申请退款是否存在  有就不能再退款
                        && vipModel.getBalance() > 0 && !I18nUtils.getString(R.string.poszhi_fu).equalsIgnoreCase(data.getPayTypeTxt()) && !data.isReturnAuditing();

                // Position 0 is the top loaded row, so only that row can get a refund button; the
                // POS check compares the shown pay-type text with the localized POS label,
                // ignoring case. When allowed, the button is passed to
                // AppPermissionHelps.viewCheckPermission with one code for phone POS builds and
                // another otherwise; only the refused case hides it here.
                if (showRefundBtn) {
                    AppPermissionHelps.viewCheckPermission(taxBtn, LMAppConfig.isPhonePosProject() ? "700403050200" : "501129");
                } else {
                    taxBtn.setVisibility(View.GONE);
                }
                // Paid orders hide the refund-amount row and get a print handler. Other orders
                // show their refund amount and have the print listener cleared, so a recycled view
                // cannot print another row's order.
                if (data.isPaySuccess()) {
                    refundAmtLl.setVisibility(View.GONE);


                    bPrintTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The double-click guard stops a fast second tap from starting a
                            // second request; the invoice and refund taps below use the same
                            // guard.
                            if (ClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            print(data);
                        }
                    });
                } else {
                    refundAmtLl.setVisibility(View.VISIBLE);
                    bPrintTv.setOnClickListener(null);
                    holder.setText(R.id.refundAmtTv, StringHelp.formatSymbolMoneyFen(data.refundAmt));
                }

                if (data.isCanPrintInvoiceBarcode()) {
                    makeInvoiceBtn.setVisibility(View.VISIBLE);
                    makeInvoiceBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            makeInvoice(data);
                        }
                    });
                } else {
                    makeInvoiceBtn.setVisibility(View.GONE);
                }

                // The refund listener is attached on every bind, even when the button is hidden,
                // and captures this row's data.
                taxBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }

                        if (refundDialog == null) {
                            refundDialog = new CommomDialog(RechargeDetailActivity.this, getString(R.string.refun_confim_hint));
                        }
                        refundDialog.setPositiveButton(getString(R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Only a confirm dismisses the dialog here and starts the refund;
                                // a call with confirm false does nothing in this listener.
                                if (confirm) {
                                    dialog.dismiss();
                                    rechargeRefund(data);
                                }
                            }
                        });
                        refundDialog.show();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_customer_recharge_detial;
            }
        };
        // The adapter is attached before the first load so that the load's callback has an adapter
        // to notify.
        rechargeRw.setAdapter(adapter);

        //先加载一次
        loadRechargeDetailList(false);
    }


    //btPrint 打印
    public void print(SingleRechargeModel singleRechargeModel) {
        // Requests the order detail by merchant order number and dismisses the loading dialog in
        // the callback either way; only a failure is shown to the user, as a toast of the server
        // message.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getChargeOrderDetail(singleRechargeModel.mchntOrderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    ActivityManager.getInstance().dismissDialog();
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    //查询开票状态，未开票时获取开票地址
    public void makeInvoice(SingleRechargeModel data) {
        // Queries the invoice state first. State "1" sets isInvoiceFlag to false and invoiceState
        // to "0" on the row and redraws it. Any other state goes on to fetch the invoice URL while
        // the loading dialog stays up.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().queryRechargeVipInvoinceStatus(data, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    // status.obj is compared as text, so both an Integer 1 and the String "1" take
                    // the first case.
                    String state = status.obj.toString();
                    if (data == null) {
                        return;
                    }
                    switch (state) {
                        case "1":
                            ActivityManager.getInstance().dismissDialog();
                            data.isInvoiceFlag = false;
                            data.invoiceState = "0";
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            getRechargeVipInvoiceUrl(data);
                            break;
                    }
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    //获取开发票的url
    private void getRechargeVipInvoiceUrl(SingleRechargeModel rechargeModel) {
        // Runs while the dialog from makeInvoice is still shown, and dismisses it first; on
        // success it reloads page 1 so the list is rebuilt from the server.
        DataManager.getInstance().rechargeVipInvoince(rechargeModel, vipModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    loadRechargeDetailList(false);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    //退款
    private void rechargeRefund(SingleRechargeModel singleRechargeModel) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().rechargeRefund(vipModel.getOpenId(), singleRechargeModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // On success a VipUpdateMessage carrying the member's query text is posted on the
                // default EventBus, for subscribers to refresh the member data.
                if (status.success) {
                    //① 退款成功 成功之后 修改余额金额  刷新创建记录列表
                    EventBus.getDefault().post(new VipUpdateMessage(vipModel.getQueryTxt()));
                    //提示退款成功
                    AppInfoUtils.toast(getString(R.string.refune_success));
                    //修改余额
                    SingleRechargeModel singleRechargeModelRet = (SingleRechargeModel) status.obj;
                    // Copies the returned refundAmt into orderAmt, along with balance and
                    // refundFreeAmt, onto the tapped row object; the reload below then rebuilds
                    // the list from page 1.
                    singleRechargeModel.orderAmt = singleRechargeModelRet.refundAmt;
                    singleRechargeModel.balance = singleRechargeModelRet.balance;
                    singleRechargeModel.refundFreeAmt = singleRechargeModelRet.refundFreeAmt;
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                // The list reloads whether or not the refund succeeded. The loading dialog is
                // dismissed as soon as the reload request is sent, not when the reload returns.
                loadRechargeDetailList(false);
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    //充值单据详情
    private void loadRechargeDetailList(final boolean isLoadMore) {
        // The old index is kept so a failed refresh can restore it. Example: at page 3 a load-more
        // asks for page 4, and a failure steps back to 3. A refresh from 3 asks for page 1, and a
        // failure restores 3, so the next load-more still asks for page 4.
        final int previousPageIndex = rechargeDetailpageParams.pageIndex;
        if (isLoadMore) {
            rechargeDetailpageParams.pageIndex++;
        } else {
            rechargeDetailpageParams.pageIndex = 1;
        }
        DataManager.getInstance().rechargeDetailWithOpenId(rechargeDetailpageParams, vipModel.getOpenId(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    List<SingleRechargeModel> list = (List<SingleRechargeModel>) status.obj;
                    // Only a refresh clears the list; a load-more appends its page. An empty page
                    // adds nothing and does not move the index back.
                    if (!isLoadMore) {
                        rechargeDetailList.clear();
                    }
                    rechargeDetailList.addAll(list);
                } else {
                    if (isLoadMore) {
                        rechargeDetailpageParams.pageIndex--;
                    } else {
                        rechargeDetailpageParams.pageIndex = previousPageIndex;
                    }
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }

                // Runs after both success and failure, so a failed first load shows the empty
                // view.
                if (rechargeDetailList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    rechargeRw.setVisibility(View.INVISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    rechargeRw.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
                // Both finish calls run after every load, so the indicator of whichever gesture
                // started it is ended.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Starts this screen with the member stored in the intent under "_model"; putExtra needs the
     * model to be Parcelable or Serializable.
     */
    public static void toThere(Context context, MemberInfoModel vipModel) {
        Intent intent = new Intent();
        intent.putExtra("_model", vipModel);
        intent.setClass(context, RechargeDetailActivity.class);
        context.startActivity(intent);
    }
}
