/*
 * Holds a member's usable and unusable timed cards and returns filtered views of them. Each getter
 * refills a shared field list on every call and returns that list itself, so a later call replaces
 * what an earlier caller holds. getUnusableCardList calls getUsableCardList for each unusable
 * card, so it also rebuilds the usable view.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class UserCardModel extends BaseModel {

    /**
     * 可用次卡列表
     */
    private List<LocalTimesCardInfo> usableCardList=new ArrayList<>();

    /**
     * 不可用次卡列表
     */
    public  List<LocalTimesCardInfo> unusableCardList=new ArrayList<>();

    /**
     * Leaves out cards whose isNoUse is true.
     */
    public List<LocalTimesCardInfo> getUsableCardList() {
        uselist.clear();
        for (LocalTimesCardInfo m :usableCardList){
            if (!m.isNoUse()){
                uselist.add(m);
            }
        }
        return uselist;
    }

    public List<LocalTimesCardInfo> getUnusableCardList() {
        list.clear();
        if (list.isEmpty()) {
            for (LocalTimesCardInfo m : unusableCardList) {
                boolean isExits = false;
                use:
                for (LocalTimesCardInfo m2 : getUsableCardList()) {
                    if (m2.isNoUse()) {
                        break use;
                    }
                    if(m.getTimesCardId()==m2.getTimesCardId()) {
                        isExits = true;
                        break use;
                    }
                }
                if (!isExits) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    List<LocalTimesCardInfo> list = new ArrayList<>();
    List<LocalTimesCardInfo> uselist = new ArrayList<>();
}
