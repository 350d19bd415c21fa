/*
 * Reports network printers in one request, each entry pairing a terminal id with the printer's IP
 * address.
 */
package com.talvatia.pay.saas.params;

import java.util.List;

/**
 * 上报网络打印机地址
 */
public class NetTicketUpdateParams {
    /**
     * Stays null until setPrintTermList is called, so getPrintTermList on a fresh instance returns
     * null, not an empty list.
     */
    private List<PrintTermInfoReq> printTermList;

    public List<PrintTermInfoReq> getPrintTermList() {
        return printTermList;
    }

    public void setPrintTermList(List<PrintTermInfoReq> printTermList) {
        this.printTermList = printTermList;
    }

    public static class PrintTermInfoReq {
        public String tmTalvatiaId;
        public String printIp;

        /**
         * Both values are taken as given, with no check for null or empty.
         */
        public PrintTermInfoReq(String tmTalvatiaId, String printIp) {
            this.tmTalvatiaId = tmTalvatiaId;
            this.printIp = printIp;
        }
    }
}
