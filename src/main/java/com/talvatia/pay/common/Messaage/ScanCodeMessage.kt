/*
 * Wraps one scan result in a BaseMessage whose what is set to SCAN_CODE_CONTINUOUS on
 * construction.
 */
package com.talvatia.pay.common.Messaage

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType

class ScanCodeMessage(// 扫描结果
    var scanResult: String
) : BaseMessage() {
    init {
        what = MessageType.SCAN_CODE_CONTINUOUS
    }

}
