/*
 * Declares no fields or methods, so it carries no cart data.
 */
package com.talvatia.pay.saas.model.extandModel;

public class ExtandCartModel {
}
