/*
 * Carries a TicketStateBean on STBaseBean under type code 202. Each constructor passes 202 to the
 * base, including the private ones whose int argument goes unused. When several tickets are
 * queried at once, the fromId inside each payload ties a returned state back to its ticket.
 */
package com.talvatia.pay.device.bean;

import java.io.Serializable;

/**
 * description:查询小票状态，如果同时查询多张小票，接受返回结果的时候根据fromId判断属于哪张小票对应的状态
 */
public class STTicketStateBean extends STBaseBean<STTicketStateBean.TicketStateBean> {


    public STTicketStateBean() {
        super(202);
    }

    private STTicketStateBean(int type) {
        super(202);
    }

    private STTicketStateBean(int type, TicketStateBean ticketStateBean) {
        super(202, ticketStateBean);
    }

    public STTicketStateBean(TicketStateBean ticketStateBean) {
        super(202, ticketStateBean);
    }


    /**
     * Pairs a ticket's fromId with its state value and is Serializable, so it can travel as the
     * base bean's payload.
     */
    public static class TicketStateBean implements Serializable {
        private long fromId;//程序中打印的小票标识
        private int state;//连接状态

        public TicketStateBean(long fromId, int state) {
            this.fromId = fromId;
            this.state = state;
        }

        public long getFromId() {
            return fromId;
        }

        public void setFromId(long fromId) {
            this.fromId = fromId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "TicketStateBean{" +
                    "fromId=" + fromId +
                    ", state=" + state +
                    '}';
        }
    }
}
