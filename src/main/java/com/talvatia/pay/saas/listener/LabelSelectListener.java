/*
 * Notified with a single MemberLabelInfo when a label is selected.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo;

public interface LabelSelectListener {
    void selectLabel(MemberLabelInfo labelInfo);
}
