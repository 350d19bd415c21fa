/*
 * Carries a byte-array payload on STBaseBean; the public constructors use type code 200, while the
 * private ones pass on the type they are given.
 */
package com.talvatia.pay.device.bean;

/**
 * description:byte形式的字节对象
 */
public class STByteBean extends STBaseBean<byte[]> {

    public STByteBean() {
        super(200);
    }

    private STByteBean(int type) {
        super(type);
    }

    private STByteBean(int type, byte[] data) {
        super(type, data);
    }

    public STByteBean(byte[] data) {
        super(200, data);
    }

}
