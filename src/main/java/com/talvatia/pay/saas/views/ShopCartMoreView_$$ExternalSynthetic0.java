/*
 * Declares a public class with no fields or methods.
 */
package com.talvatia.pay.saas.views;

public class ShopCartMoreView_$$ExternalSynthetic0 {}
