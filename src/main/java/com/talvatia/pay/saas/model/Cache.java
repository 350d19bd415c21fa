/*
 * Stores one keyed entry in the ObjectBox store, with key naming the entry, data holding its
 * serialized bytes and mId as the row id.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 本地键值缓存，data 为序列化后的值
 */
@Entity
public class Cache {
    /**
     * A value of 0 marks a new object, so ObjectBox assigns an id on put; a nonzero id makes put
     * update that row.
     */
    @Id
    private long mId;
    private String key;
    private byte[] data;

    public long getMId() {
        return mId;
    }

    public void setMId(long mId) {
        this.mId = mId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
