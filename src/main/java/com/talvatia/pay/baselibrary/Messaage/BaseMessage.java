/*
 * Event carrying an int type code, what, and an untyped payload, obj.
 */
package com.talvatia.pay.baselibrary.Messaage;

public class BaseMessage {
    public BaseMessage() {

    }

    public BaseMessage(int what) {
        this.what = what;
    }

    public int what;

    public Object obj;

}
