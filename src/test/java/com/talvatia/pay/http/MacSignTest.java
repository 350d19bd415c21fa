/*
 * Signs five fixed sign parameters with a fixed key and compares the sign produced with a known
 * value. A change to the sorting, the joining or the cipher step shows up as a different MAC.
 */
package com.talvatia.pay.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The request MAC: sorted sign keys joined as k=v&..., 3DES on the hex of their XOR. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MacSignTest {

    @Test
    public void signIsTheMacOfTheSortedSignKeys() {
        HttpParams params = new HttpParams();
        // The keys are put in out of alphabetical order, so the signing has to sort them itself.
        params.putSignParam("shopId", "1");
        params.putSignParam("mchntCd", "M0001");
        params.putSignParam("cashierId", "1001");
        params.putSignParam("channelType", "01");
        params.putSignParam("appSn", "SN001");
        params.calcMacSign("0123456789ABCDEFFEDCBA9876543210");
        assertEquals("A3DD3E5B64E5506C", params.get("sign"));
        // A sign parameter is still sent as an ordinary parameter after signing.
        assertEquals("M0001", params.get("mchntCd"));
    }
}
