/*
 * Holds a member profile together with the member's channel links, score, stored-value cards and
 * coupons. Most string fields start out as "--". getRegisterStoreCode and getBirthday also write
 * "--" back into the field when it is null or empty, so reading them can change state.
 * getMemberCoupons creates and stores an empty list when the field is null. The other list getters
 * return whatever was last set. getCardAmt adds up card totals and is protected, so only
 * subclasses and code in this package can call it.
 */
package com.talvatia.pay.saas.model.fmaModels;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员相关
 */
public class FMAMemberModel extends BaseModel {


    /**
     * Has no default, so it is null until setMemberId is called.
     */
    protected String memberId;//	string	会员id
    protected String memberName = "--";//	string	会员姓名
    protected String nickName = "--";//	string	会员昵称
    protected String mobile = "--";//	string	客户手机号
    protected String photoUrl;//string	微信头像url
    protected String sexFlag = "--";//	string	性别1：男，2：女
    protected String birthday = "--";//	string	生日
    protected String email = "--";//	string	邮箱
    protected String idCard = "--";//	string	身份证
    protected String registerTimeStr;//	string	注册时间
    protected long currentScore =0;//	int	当前总积分，抵扣为负数
    protected long totalScore =0;//	int	总计积分
    protected long usedScore=0;//	int	已使用的积分
    protected String registerStoreCode = "--";//注册门店
    protected List<FMAMemberChannel> memberChannels = new ArrayList<>();
    protected FMAScoreModel score;
    protected List<FMACardModel> memberCards = new ArrayList<>();
    /**
     * Unlike the other lists, this one starts out null; read it through getMemberCoupons to get a
     * non-null list.
     */
    protected List<FMACouponModel> memberCoupons;

    /**
     * Adds amount plus vamount for each card; an empty list gives 0. memberCards must not be null,
     * because the enhanced for loop throws on a null list.
     */
    protected long getCardAmt() {
        long totalAmt = 0 ;
        for (FMACardModel reModel : memberCards) {
            totalAmt += reModel.getTotalAmt();
        }
        return totalAmt;
    }

    public String getSexTxt() {
//        1：男，2：女
       return "2".equals(sexFlag)? I18nUtils.getString(R.string.nu):("1".equals(sexFlag)?I18nUtils.getString(R.string.nan):"--");
    }


    public String getRegisterStoreCode() {
        // Null or "" is replaced by "--" and stored, so later direct reads of the field also see
        // "--".
        if (TextUtils.isEmpty( registerStoreCode)){
            registerStoreCode="--";
        }
        return registerStoreCode;
    }
    public String getBirthday() {
        // Same normalization as the register store code.
        if (TextUtils.isEmpty(birthday)) {
            birthday = "--";
        }
        return birthday;
    }
    /**
     * Returns the same field as getRegisterTimeStr.
     */
    public String getRegisterTm() {
        return registerTimeStr;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSexFlag() {
        return sexFlag;
    }

    public void setSexFlag(String sexFlag) {
        this.sexFlag = sexFlag;
    }

    /**
     * Can store an empty value; getBirthday turns it into "--" on the next read.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRegisterTimeStr() {
        return registerTimeStr;
    }

    public void setRegisterTimeStr(String registerTimeStr) {
        this.registerTimeStr = registerTimeStr;
    }

    public long getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(long currentScore) {
        this.currentScore = currentScore;
    }

    public long getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(long totalScore) {
        this.totalScore = totalScore;
    }

    public long getUsedScore() {
        return usedScore;
    }

    public void setUsedScore(long usedScore) {
        this.usedScore = usedScore;
    }

    /**
     * An empty value stored here is turned into "--" by getRegisterStoreCode.
     */
    public void setRegisterStoreCode(String registerStoreCode) {
        this.registerStoreCode = registerStoreCode;
    }

    public List<FMAMemberChannel> getMemberChannels() {
        return memberChannels;
    }

    /**
     * Stores the reference as given, and null is accepted; no getter replaces a null here.
     */
    public void setMemberChannels(List<FMAMemberChannel> memberChannels) {
        this.memberChannels = memberChannels;
    }

    public FMAScoreModel getScore() {
        return score;
    }

    public void setScore(FMAScoreModel score) {
        this.score = score;
    }

    public List<FMACardModel> getMemberCards() {
        return memberCards;
    }

    /**
     * A null list set here makes getCardAmt throw.
     */
    public void setMemberCards(List<FMACardModel> memberCards) {
        this.memberCards = memberCards;
    }

    public List<FMACouponModel> getMemberCoupons() {
        // The new list is kept in the field, so items a caller adds to it stay on this member.
        if (memberCoupons == null) {
            memberCoupons = new ArrayList<>();
        }
        return memberCoupons;
    }

    public void setMemberCoupons(List<FMACouponModel> memberCoupons) {
        this.memberCoupons = memberCoupons;
    }
}
