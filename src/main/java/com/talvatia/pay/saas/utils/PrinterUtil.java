/*
 * Printer-related lookups: whether the network ticket printer can take work, and which cashier
 * name to print. Cashier names resolve through DataManager.getCashierNameById.
 * getOrderProductCashier chooses the id, preferring the dish's cashier on reprints and falling
 * back to the order's, and returns a fixed guest label for dishes whose add-dish channel is "00".
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.translate.I18nUtils;

public class PrinterUtil {

    public boolean isCheckNetPrintCanUse() {
        // Outside the mobile POS project the check is skipped and the printer is taken as usable.
        if (!LMAppConfig.isPosProjectForMoblie()) {
            return true;
        }
        NetworkTicketPrint printTicketTn = SSDeviceManager.getInstance().getNetworkTicketPrint();
        if (printTicketTn != null && printTicketTn.isCanTask()) {
            NetPrintSatusModel printModel = NetPrintSatusModel.getNetTicketPrintStatus();
            // pingPrintIp is called before getPrintCanUse reads the status for the printer's host.
            NetPrintStatusManager.getInstance().pingPrintIp(printModel);
        } else {
            // A missing printer, or one that cannot take a task, is reported unusable without a
            // ping.
            return false;
        }
        return NetPrintStatusManager.getInstance().getPrintCanUse(printTicketTn.getHost());
    }

    public static String getCashierName(String cashierId) {
        return DataManager.getInstance().getCashierNameById(cashierId);
    }

    public static String getCurrentCashierName() {
        // Needs a logged-in user model to read the current cashier id.
        return DataManager.getInstance().getCashierNameById(LoginCtrl.getInstance().getUserModel().getCashierId());
    }

    /**
     * 获取菜品操作人员*
     *
     * @param isOrderRePrint 是否优先取菜品上的操作人；否则取订单操作人
     */
    public static String getOrderProductCashier(boolean isOrderRePrint, OrderModel orderModel, OrderProductModel offlinProductModelMember) {
        if (offlinProductModelMember != null && "00".equals(offlinProductModelMember.getAddDishChannel())) {
            return I18nUtils.getString(R.string.order_print_add_dish_channel_guests);
        } else {
            String cashierId = isOrderRePrint && offlinProductModelMember != null ?
                    offlinProductModelMember.getDishCashierId() : "";
            // An empty or missing dish cashier id falls back to the order's, and orderModel is
            // read only on that path.
            cashierId = TextUtils.isEmpty(cashierId) ? orderModel.getCashierId() : cashierId;
            String cashierName = getCashierName(cashierId);
            return cashierName;
        }
    }
}
