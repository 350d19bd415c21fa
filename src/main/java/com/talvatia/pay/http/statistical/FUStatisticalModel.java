package com.talvatia.pay.http.statistical;

/**
 * 一次接口请求的统计：status 0 成功、1 失败、2 超时、3 数据错误；netType 1 以太网、2 无线
 */
public class FUStatisticalModel {

    private String appSp;
    private String mchntCd;
    private String loginId;
    private int netType;
    private String httpAction;
    private long startTime;
    private long endTime;
    private int status;
    private long timeCousuming;

    public void setAppSp(String appSp) {
        this.appSp = appSp;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setHttpAction(String httpAction) {
        this.httpAction = httpAction;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeCousuming(long timeCousuming) {
        this.timeCousuming = timeCousuming;
    }

    @Override
    public String toString() {
        return appSp + "|" + mchntCd + "|" + loginId + "|" + netType + "|" + httpAction + "|" + startTime + "|" + endTime
                + "|" + status + "|" + timeCousuming;
    }
}
