/*
 * Wraps network ticket printers from SSDeviceManager in status rows that carry an isShowTitle
 * flag. getNetTicketPrintStatus wraps the single printer the manager returns. getNetPrintList
 * makes one row per printer registered for a ticket type, in the collection's iteration order.
 * Both methods start every row with isShowTitle false, so a caller that wants a title row sets the
 * flag afterwards.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

//网络打印机状态Model
public class NetPrintSatusModel {

    public NetworkTicketPrint networkTicketPrint;
    public boolean isShowTitle = false;

    public static NetPrintSatusModel getNetTicketPrintStatus() {
        NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
        NetPrintSatusModel netPrintSatusModel = new NetPrintSatusModel();
        netPrintSatusModel.networkTicketPrint = networkTicketPrint;
        netPrintSatusModel.isShowTitle = false;
        return netPrintSatusModel;
    }

    public static List<NetPrintSatusModel> getNetPrintList(int ticketType){
        List<NetPrintSatusModel> netPrintList = new ArrayList<>();
        // An empty collection gives an empty list.
        Collection<NetworkTicketPrint> networkPrintList = SSDeviceManager.getInstance().getNetTicketActions(ticketType);
        for (NetworkTicketPrint networkTicketPrint : networkPrintList) {
            NetPrintSatusModel netPrintSatusModel = new NetPrintSatusModel();
            netPrintSatusModel.networkTicketPrint = networkTicketPrint;
            netPrintSatusModel.isShowTitle = false;
            netPrintList.add(netPrintSatusModel);
        }
        return netPrintList;
    }

    @Override
    public String toString() {
        return "NetPrintSatusModel{" +
                "networkTicketPrint=" + networkTicketPrint +
                ", isShowTitle=" + isShowTitle +
                '}';
    }

}
