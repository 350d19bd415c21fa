package com.talvatia.pay.saas.config.model;

/**
 * Terminal settings.
 */
public class TermInfoConfig extends BaseConfig {
    /** The same product added again joins its cart line instead of a new one. */
    public boolean productSameOne = true;

    public boolean isProductSameOne() {
        return productSameOne;
    }
}
