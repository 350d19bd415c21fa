/*
 * Groups TicketPrintBean templates for one network print job under printId, keyed by a ticket type
 * and an app id. Constructors that take no type or id file the bean under type 0 and id 0.
 * getTicketPrintBean wraps a single DBTicketModel whose ticket uuid becomes the printId.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.HashMap;

/**
 * description:网络小票
 * 可能有多个小票同时打印，就存在多张
 * 每个小票可以有n个小票，就需要多套模板
 */
public class NetTicketBean {

    /**
     * Keys are built by getKey; putting the same type and id twice replaces the earlier bean.
     */
    public HashMap<String, TicketPrintBean> beans = new HashMap<>(10);
    public String printId;

    public NetTicketBean() {
    }


    public NetTicketBean(int ticketType, long othAppId, String printId, TicketPrintBean bean) {
        this.printId = printId;
        put(ticketType, othAppId, bean);
    }

    public NetTicketBean(int ticketType, String printId, TicketPrintBean bean) {
        this.printId = printId;
        put(ticketType, 0, bean);
    }

    /**
     * Uses the main-ticket id and key "0_0".
     */
    public NetTicketBean(TicketPrintBean bean) {
        printId = NetworkTicketPrint.MAIN_TICKET;
        put(0, 0, bean);
    }

    public NetTicketBean(String printId, TicketPrintBean bean) {
        this.printId = printId;
        put(0, 0, bean);
    }

    public TicketPrintBean get(int key1, long key2) {
        return beans.get(getKey(key1, key2));
    }

    public void put(int key1, long key2, TicketPrintBean ticketPrintBean) {
        beans.put(getKey(key1, key2), ticketPrintBean);
    }

    /**
     * Joins both keys with an underscore; type 3 and app id 0 give "3_0".
     */
    private String getKey(int key1, long key2) {
        return key1 + "_" + key2;
    }

    /**
     * The new bean carries only the template; it has no lines.
     */
    public static NetTicketBean getTicketPrintBean(DBTicketModel dbTicketModel) {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setDbTicketModel(dbTicketModel);
        return new NetTicketBean(dbTicketModel.getTicketUuid(), bean);
    }
}
