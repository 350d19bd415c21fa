/*
 * Generic message that carries one typed model. One constructor takes an explicit type code; the
 * other leaves the code for a subclass to assign.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class ModelMessage<T> extends BaseMessage {
    public T model;

    public ModelMessage(int what, T model) {
        super(what);
        this.model = model;
    }

    public ModelMessage(T model) {
        this.model = model;
    }
}
