package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.model.CartProductModel;

import java.io.Serializable;
import java.util.List;

/**
 * A desk's unsent cart lines, stored between visits of the ordering screen.
 */
public class SaveModel implements Serializable {
    private final List<CartProductModel> models;

    public SaveModel(List<CartProductModel> models) {
        this.models = models;
    }

    public List<CartProductModel> getModels() {
        return models;
    }
}
