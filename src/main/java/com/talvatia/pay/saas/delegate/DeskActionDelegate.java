package com.talvatia.pay.saas.delegate;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.DeskInfoModel;

/**
 * Desk actions of the ordering screen that keep the local desk cache in step with the server.
 */
public class DeskActionDelegate {

    public interface OrderDisChangeListener {
        void callback(MemberInfoModel customerModel);
    }

    /**
     * After the desk's order was reloaded: a member bound to the order on the server replaces
     * the screen's one (from the local member cache), the desk's discount cache is rewritten with
     * that member, and the listener gets the member to use.
     */
    public void refreshLocalDeskCache(DeskInfoModel deskInfoModel, OrderModel orderModel,
                                      MemberInfoModel memberInfoModel, OrderDisChangeListener listener) {
        MemberInfoModel member = memberInfoModel;
        String openId = orderModel == null ? null : orderModel.getMemberOpenId();
        if (!TextUtils.isEmpty(openId) && (member == null || !openId.equals(member.getOpenId()))) {
            MemberInfoModel cached = TableCacheManager.getInstance().getMemberInfoModel(openId, orderModel.getOrderNo());
            if (cached != null) {
                member = cached;
            }
        }
        TableCacheManager.getInstance().refreshCacheModel(deskInfoModel, orderModel, member, null);
        if (listener != null) {
            listener.callback(member);
        }
    }
}
