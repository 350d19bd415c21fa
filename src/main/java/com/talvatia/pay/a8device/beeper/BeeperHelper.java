/*
 * Wraps a remote beeper service so that beep start and stop calls log and swallow any
 * RemoteException.
 */
package com.talvatia.pay.a8device.beeper;

import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.beeper.IBeeper;

public class BeeperHelper {

    IBeeper beeper;

    public BeeperHelper(IBeeper beeper) {
        this.beeper = beeper;
    }

    /**
     * 启动蜂鸣
     *
     * @param msec 蜂鸣时长
     */
    public void startBeep(long msec) {
        // On a RemoteException the beep does not happen, and nothing is returned to signal that.
        try {
            beeper.startBeep(msec);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭蜂鸣
     */
    public void stopBeep() {
        try {
            beeper.stopBeep();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
