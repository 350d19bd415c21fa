/*
 * Debounce helper whose one static timestamp is shared by every caller.
 */
package com.talvatia.pay.dialog.utils;

public class Tools {
	 // 最后一次时间，用于防止快速点击
    private static long lastClickTime = 0L;
    /**
     * 
     * 判断是否快速点击
     * @param delayTime 间隔时间
     * @return boolean
     */
    public static boolean isFastClick(int delayTime) {
    	long currentTime = System.currentTimeMillis();  
        // True when at least delayTime ms passed since the previous call; the timestamp updates on
        // every call, rejected ones included.
        boolean isFastClick = (currentTime - lastClickTime >= delayTime);
        lastClickTime = currentTime;  
        
        return isFastClick;  
    }
}
