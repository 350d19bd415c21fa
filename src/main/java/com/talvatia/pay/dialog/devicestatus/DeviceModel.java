package com.talvatia.pay.dialog.devicestatus;

/**
 * One row of the device status list: icon, icon background colour, blink flag (anim == 1 blinks),
 * description and connection state.
 */
public class DeviceModel {
    private final int image;
    private final int background;
    private final int anim;
    private final String description;
    private final boolean connected;

    public DeviceModel(int image, int background, int anim, String description, boolean connected) {
        this.image = image;
        this.background = background;
        this.anim = anim;
        this.description = description;
        this.connected = connected;
    }

    public int getImage() {
        return image;
    }

    public int getBackground() {
        return background;
    }

    public int getAnim() {
        return anim;
    }

    public String getDescription() {
        return description;
    }

    public boolean isConnected() {
        return connected;
    }
}
