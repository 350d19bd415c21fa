/*
 * Declares an empty public class with no fields or methods.
 */
package com.talvatia.pay.saas.manager;

public class OrderDisChangeWork_$$ExternalSynthetic0 {
}
