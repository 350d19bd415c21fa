package com.talvatia.pay.saas.message;

/**
 * Posted when the cashier is logged out; screens of the session close on it.
 */
public class LogoutMessage {
}
