/*
 * Shows one row per network ticket printer with its type heading, model name, serial, IP,
 * connection state and cut type, and lets staff change or clear the printer's IP. bindItemView
 * stores the row's views in adapter fields, then setData fills them and setListener wires the
 * buttons, so both helpers must run right after the fields are set for that holder. IP changes and
 * unbinding go through SSDeviceManager by printer id, and the owner is told through
 * NetPrintStatusListener.onRefreshData to reload the list. Connection state is read from
 * NetPrintStatusManager rather than from the model.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.ModifiyIpDialog;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class NetPrintStatusAdapter extends BaseAdapter<NetPrintSatusModel> {
    /**
     * Used to build the dialogs and to resolve the status colours.
     */
    private Context context;

    /**
     * These hold the views of the row being bound and are overwritten on every bind, so they only
     * refer to the right row inside a single bindItemView call; the click handlers capture the
     * model, not these fields.
     */
    private TextView netPrintStatusItemNameTv;
    private TextView netPrintStatusItemSnTv;
    private TextView netPrintStatusItemIpTv;
    private TextView netPrintStatusItemModifyTv;
    private TextView netPrintStatusItemTestTv;
    private TextView netPrintStatusItemIsConnectTv;
    private TextView netPrintStatusItemUnbindTv;
    private TextView netPrintStatusItemTitleTv;
    private TextView cutTypeTv;
    private NetPrintStatusListener netPrintStatusListener;

    public NetPrintStatusAdapter(Context context, List<NetPrintSatusModel> list, int layoutRes, NetPrintStatusListener netPrintStatusListener) {
        super(list, layoutRes);
        this.context = context;
        this.netPrintStatusListener = netPrintStatusListener;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<NetPrintSatusModel> holder, NetPrintSatusModel netPrintModel) {
        netPrintStatusItemNameTv = holder.getView(R.id.netPrintStatusItemNameTv);
        netPrintStatusItemSnTv = holder.getView(R.id.netPrintStatusItemSnTv);
        netPrintStatusItemIpTv = holder.getView(R.id.netPrintStatusItemIpTv);
        netPrintStatusItemModifyTv = holder.getView(R.id.netPrintStatusItemModifyTv);
        netPrintStatusItemTestTv = holder.getView(R.id.netPrintStatusItemTestTv);
        netPrintStatusItemIsConnectTv = holder.getView(R.id.netPrintStatusItemIsConnectTv);
        netPrintStatusItemUnbindTv = holder.getView(R.id.netPrintStatusItemUnbindTv);
        netPrintStatusItemTitleTv = holder.getView(R.id.netPrintStatusItemTitleTv);
        cutTypeTv = holder.getView(R.id.cutTypeTv);

        // Both helpers read the fields assigned just above; calling either from elsewhere would
        // act on whichever row was bound last.
        setData(netPrintModel);
        setListener(netPrintModel);


    }

    private void setListener(final NetPrintSatusModel netPrintModel) {
        netPrintStatusItemModifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                // The dialog starts with the printer's current host, so the user edits it rather
                // than retyping it.
                new ModifiyIpDialog.Builder(context)
                        .setTitlle(I18nUtils.getString(R.string.xiu_gai_ip_1))
                        .setIpContent(netPrintModel.networkTicketPrint.getHost())
                        .builde().setListener(new ModifiyIpDialog.OnBtnClickListener() {
                    @Override
                    public void onClose(ModifiyIpDialog dialog, boolean confirm) {
                        // Cancel only closes the dialog; nothing is saved.
                        if (!confirm) {
                            dialog.dismiss();
                        } else {
                            String ipText = dialog.getText(true);
                            XLog.i("输入IP为：" + ipText);
                            // An empty entry leaves the dialog open and changes nothing, so the
                            // user can retry.
                            if (!TextUtils.isEmpty(ipText)) {
                                dialog.dismiss();
//                              设置打印机IP地址
                                NetworkTicketPrint ntp = SSDeviceManager.getInstance().getNetworkTicketById(netPrintModel.networkTicketPrint.getId());
                                // If SSDeviceManager has no printer with this id, the dialog is
                                // already closed and only a toast is shown, with no host change.
                                if (ntp == null) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.she_bei_bu_cun_zai_i));
                                    return;
                                }
                                // The host is saved before pingPrintIp and the refresh, so both
                                // run after the change; the success toast follows whatever the
                                // ping finds.
                                SSDeviceManager.getInstance().setNetTicketHost(netPrintModel.networkTicketPrint.getId(), ipText);

                                NetPrintStatusManager.getInstance().pingPrintIp(netPrintModel);
                                netPrintStatusListener.onRefreshData();
                                AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_cheng_gong_i));
                            }
                        }
                    }
                    @Override
                    public void onScan(ModifiyIpDialog dialog) {

                    }
                }).show();
            }
        });
        netPrintStatusItemTestTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
            }
        });
        netPrintStatusItemUnbindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                // A printer with no host has nothing to unbind, so the tap is ignored; setData
                // also hides this button in that case.
                String hostTv = netPrintModel.networkTicketPrint.getHost();
                if (TextUtils.isEmpty(hostTv)) {
                    return;
                }


                CommomDialog dialog = new CommomDialog(context, R.style.Dialog, I18nUtils.getString(R.string.wo_men_jiang_jie_bang_lao_she_bei_eshi_fou_ji_xu_j),
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm == false) {
                                    dialog.dismiss();
                                } else {

                                    // On confirm the dialog closes first, then the host is cleared
                                    // to an empty string, which is what unbinding means here;
                                    // after onRefreshData, setData hides the unbind button for
                                    // this row.
                                    dialog.dismiss();

                                    //解绑
                                    SSDeviceManager.getInstance().setNetTicketHost(netPrintModel.networkTicketPrint.getId(), "");

                                    netPrintStatusListener.onRefreshData();
                                }
                            }

                        });
                // Title and button labels are set on the dialog before show, so it opens with
                // them.
                dialog.setTitle(I18nUtils.getString(R.string.tips)).setNegativeButton(I18nUtils.getString(R.string.cancel))
                        .setPositiveButton(I18nUtils.getString(R.string.goon)).show();

            }
        });
    }

    /**
     * All binding sits in one try block: any exception is printed and swallowed, so the views
     * after the failing step keep what they showed for an earlier row.
     */
    private void setData(NetPrintSatusModel netPrintModel) {
        try {
            if (netPrintModel.isShowTitle) {
                // A null device model or type in a title row throws here, and the catch then skips
                // the rest of the row.
                String printType = netPrintModel.networkTicketPrint.getPrintDeviceModel().getNewType();
                // Types "0" and "2" share one heading string and "1", "3" and "4" share another;
                // any other type picks its heading by isBackOrDesk.
                switch (printType) {
                    case "0":
                        netPrintStatusItemTitleTv.setText(I18nUtils.getString(R.string.addproduct_backprint));
                        break;
                    case "1":
                        netPrintStatusItemTitleTv.setText(I18nUtils.getString(R.string.zhuo_tai_da_yin_ji));
                        break;
                    case "2":
                        netPrintStatusItemTitleTv.setText(I18nUtils.getString(R.string.addproduct_backprint));
                        break;
                    case "3":
                        netPrintStatusItemTitleTv.setText(I18nUtils.getString(R.string.zhuo_tai_da_yin_ji));
                        break;
                    case "4":
                        netPrintStatusItemTitleTv.setText(I18nUtils.getString(R.string.zhuo_tai_da_yin_ji));
                        break;
                    default:
                        if (netPrintModel.networkTicketPrint.getPrintDeviceModel().isBackOrDesk()) {
                            netPrintStatusItemTitleTv.setText(I18nUtils.getString(R.string.zhuo_tai_hhou_chu_da_yin_ji));
                        } else {
                            netPrintStatusItemTitleTv.setText(I18nUtils.getString(R.string.addproduct_backprint));
                        }
                        break;

                }
                netPrintStatusItemTitleTv.setVisibility(View.VISIBLE);
            } else {
                netPrintStatusItemTitleTv.setVisibility(View.GONE);
            }


            //联通线形打印机特殊处理
            NetworkTicketPrint networkTicketPrint = netPrintModel.networkTicketPrint;
            // Cell printers get an icon at the left of the name; other rows clear it, so a
            // recycled view does not keep the icon.
            if (networkTicketPrint.getPrintDeviceModel() != null
                    && networkTicketPrint.getPrintDeviceModel().isCellPrint()) {
                netPrintStatusItemNameTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_cell, 0, 0, 0);
            } else {
                netPrintStatusItemNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            String producer = networkTicketPrint.getPrintDeviceModel() == null ? null : networkTicketPrint.getPrintDeviceModel().getTmProducer();
            String name = networkTicketPrint.getPrintDeviceModel() == null ? null : networkTicketPrint.getPrintDeviceModel().getTmNameCn();


            // With producer "A" and name "B" the row reads "A-B"; with no producer only the name
            // is shown.
            if (TextUtils.isEmpty(producer)) {
                netPrintStatusItemNameTv.setText(NullCheck.getString(name));
            } else {
                netPrintStatusItemNameTv.setText(NullCheck.getString(producer) + "-" + NullCheck.getString(name));
            }

            netPrintStatusItemSnTv.setText(NullCheck.getString(networkTicketPrint.getPrintDeviceModel() == null ? null : networkTicketPrint.getPrintDeviceModel().getUUID()));
            netPrintStatusItemIpTv.setText(NullCheck.getString(netPrintModel.networkTicketPrint.getHost()));

            if (TextUtils.isEmpty(netPrintModel.networkTicketPrint.getHost())) {
                netPrintStatusItemUnbindTv.setVisibility(View.GONE);
            } else {
                netPrintStatusItemUnbindTv.setVisibility(View.VISIBLE);
            }

            // The connected state comes from NetPrintStatusManager for this printer: green when it
            // reports usable, red otherwise.
            boolean result = NetPrintStatusManager.getInstance().getPrintCanUse(netPrintModel.networkTicketPrint);
            if (result) {
                netPrintStatusItemIsConnectTv.setText(I18nUtils.getString(R.string.yi_lian_jie_1));
                netPrintStatusItemIsConnectTv.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                netPrintStatusItemIsConnectTv.setText(I18nUtils.getString(R.string.wei_lian_jie));
                netPrintStatusItemIsConnectTv.setTextColor(ContextCompat.getColor(context, R.color.red));
            }

            //切纸类型
            cutTypeTv.setText(networkTicketPrint.getPrintDeviceModel() == null ? "" : TicketHelps.getTicketPrintTypeStr(networkTicketPrint.getPrintDeviceModel()));

            // An empty host hides unbind, matching the guard in its click handler; the modify,
            // connection and IP views are then forced visible.
            netPrintStatusItemUnbindTv.setVisibility(TextUtils.isEmpty(networkTicketPrint.getHost()) ? View.GONE : View.VISIBLE);
            netPrintStatusItemModifyTv.setVisibility(View.VISIBLE);
            netPrintStatusItemIsConnectTv.setVisibility(View.VISIBLE);
            netPrintStatusItemIpTv.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * onRefreshData is called after a successful IP change and after an unbind, so the owner can
     * reload the rows.
     */
    public interface NetPrintStatusListener {
        void onRefreshData();
    }
}
