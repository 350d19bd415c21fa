/*
 * Serializable envelope pairing an int type with an optional payload; the one-argument constructor
 * leaves the payload null.
 */
package com.talvatia.pay.device.bean;

import java.io.Serializable;

/**
 * description: socket 传输对象，type 200 为原始字节，202 为小票状态
 */
public class STBaseBean<T> implements Serializable {

    /**
     * Fixed at construction; only the payload may be absent.
     */
    private final int type;
    private T t;

    public STBaseBean(int type) {
        this.type = type;
    }

    public STBaseBean(int type, T t) {
        this.type = type;
        this.t = t;
    }

    public int getType() {
        return type;
    }

    public T getT() {
        return t;
    }

    @Override
    public String toString() {
        return "STBaseBean{type=" + type + ", t=" + t + '}';
    }
}
