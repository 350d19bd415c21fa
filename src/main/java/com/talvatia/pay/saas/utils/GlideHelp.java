/*
 * Returns Glide's request manager for the application context, so loads follow the application
 * lifecycle instead of one activity's.
 */
package com.talvatia.pay.saas.utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talvatia.pay.saas.CustomApplicaiton;

/**
 * Image loading bound to the application.
 */
public class GlideHelp {

    public static RequestManager requestManager() {
        return Glide.with(CustomApplicaiton.applicaiton);
    }
}
