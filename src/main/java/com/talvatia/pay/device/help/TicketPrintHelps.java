/*
 * Builds the display rows for ticket printers and counts how many are usable, drawing on the
 * device manager's ticket actions and its network printer. The built-in printer's row combines two
 * things: whether the manager can print with it, and an enable flag stored in shared preferences.
 * isTicketInCanUse reads that flag and setTicketInCanUse writes it. The network printer counts as
 * present whenever its host string is non-empty, and no connection is attempted to check it.
 */
package com.talvatia.pay.device.help;

import android.text.TextUtils;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketPrintHelps {
    private static final String TAG = "TicketPrintHelps";

    /** 内置小票是否可用 **/
    private static final String SP_KEY_TICKET_IN_CAN_USE = "SP_KEY_TICKET_IN_CAN_USE";

    public static List<TitleCustomItem> getTicketPrintDatas() {
        List<TitleCustomItem> datas = new ArrayList<>();
        TitleCustomItem deviceInItem = new TitleCustomItem(I18nUtils.getString(R.string.nei_zhi_xiao_piao_da_yin_ji),
                "005001_in");
        AbstractTicketAction inAction = SSDeviceManager.getInstance().getTicketActions()
                .get(DeviceConnectType.IN_DEVICE);
        String ticketCanUseDescribe;
        // There are three outcomes: printable and enabled gives 可用, printable but disabled by the
        // stored flag gives 已禁用, and not printable gives 无.
        if (SSDeviceManager.getInstance().ticketCanPrint(inAction)) {
            if (isTicketInCanUse()) {
                ticketCanUseDescribe = "可用";
            } else {
                ticketCanUseDescribe = "已禁用";
            }
        } else {
            ticketCanUseDescribe = "无";
        }
        deviceInItem.itemValue = ticketCanUseDescribe;
        datas.add(deviceInItem);



        NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
        TitleCustomItem netTicketItem = new TitleCustomItem(I18nUtils.getString(R.string.wang_luo_xiao_piao_da_yin_ji),
                "005001_net");
        // A missing network printer and one with an empty host both show the add-printer prompt
        // instead of a host.
        String host = networkTicketPrint != null ? networkTicketPrint.getHost() : "";
        if (TextUtils.isEmpty(host)) {
            netTicketItem.itemValue =  I18nUtils.getString(R.string.qing_tian_jia_wang_luo_da_yin_ji);
        }else {
            netTicketItem.itemValue = host;
        }
        datas.add(netTicketItem);

        return datas;
    }

    /**
     * 获取可用小票打印机数量
     * @return
     */
    public static int getTicketPrintCanUseNum() {
        // Counts at most three printers: built-in, USB and network. For example, a printable
        // built-in action, no USB action and a set host give 2. The stored enable flag for the
        // built-in printer is not consulted here.
        int canUseNum = 0;
        AbstractTicketAction inAction = SSDeviceManager.getInstance().getTicketActions()
                .get(DeviceConnectType.IN_DEVICE);

        if (inAction != null &&SSDeviceManager.getInstance().ticketCanPrint(inAction)) {
           canUseNum++;
        }
        AbstractTicketAction usbAction = SSDeviceManager.getInstance().getTicketActions()
                .get(DeviceConnectType.USB);
        if (usbAction != null &&SSDeviceManager.getInstance().ticketCanPrint(usbAction)) {
            canUseNum++;
        }

        NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
        String host = networkTicketPrint != null ? networkTicketPrint.getHost() : "";
        if (!TextUtils.isEmpty(host)) {
            canUseNum++;
        }
        return canUseNum;
    }


    /**
     * 查询是否可用打印
     *
     * @return
     */
    public static boolean isTicketInCanUse() {
        try {
            // Returns true when nothing has been stored yet, and false if reading throws.
            return DeviceSharePrefUtil.get(SP_KEY_TICKET_IN_CAN_USE, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置内置打印是否可用
     */
    public static void setTicketInCanUse(boolean isCan) {
        DeviceSharePrefUtil.put(SP_KEY_TICKET_IN_CAN_USE, isCan);
    }

}
