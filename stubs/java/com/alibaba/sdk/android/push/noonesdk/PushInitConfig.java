package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

/** Stand-in for PushInitConfig of Aliyun push (not served): the push init settings, which have no server to go to here. */
public class PushInitConfig {

    public static class Builder {
        public Builder application(Application application) { return this; }

        public Builder appKey(String appKey) { return this; }

        public Builder appSecret(String appSecret) { return this; }

        public Builder loopStartChannel(boolean loop) { return this; }

        public Builder loopInterval(int millis) { return this; }

        public PushInitConfig build() { return new PushInitConfig(); }
    }
}
