package com.talvatia.pay.saas.model;

/**
 * Base of the models kept in the ObjectBox store: each exposes its row id, and parseWithJSON
 * rebuilds the fields held in its stored json after a load.
 */
public abstract class DBBaseModel extends BaseModel {

    public abstract long getId();

    public void parseWithJSON() {
    }
}
