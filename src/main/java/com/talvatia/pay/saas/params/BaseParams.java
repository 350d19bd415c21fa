/*
 * Serializable base for request parameters, holding a lazily created map of extra key-value pairs.
 */
package com.talvatia.pay.saas.params;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseParams implements Serializable {

    private Map<String,Object> attachMap;
    /**
     * Returns null until put or putAll has added something.
     */
    public Map<String,Object> getAttachMap(){
        return attachMap;
    }

    private synchronized void initAttachMap(){
        if(attachMap == null){
            attachMap = new HashMap<>(10);
        }
    }

    /**
     * Pairs with a null key or a null value are dropped silently, while putAll copies the entries
     * as given.
     */
    public void put(String key,Object value){
        if(key!=null && value!=null){
            initAttachMap();
            attachMap.put(key,value);
        }
    }

    public void putAll(Map<String,Object> maps){
        if(maps!=null){
            initAttachMap();
            attachMap.putAll(maps);
        }
    }
}
