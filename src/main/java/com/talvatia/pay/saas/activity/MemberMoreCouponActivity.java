/*
 * Shows a member's coupons in a tab strip over a pager, with one fragment that receives the
 * handling and pay flags and, unless coupon handling is on, a second fragment without them. Static
 * launch methods put the member model and mode flags into the intent, and onCreate reads the flags
 * before building views, fragments and listeners in that order. In pay-order mode the selected
 * coupon set goes back through a static LiveData that the launching activity observes. In handling
 * mode the model goes back as the activity result on back. Tab clicks and page swipes are kept in
 * step, and each change tells the fragments which one is visible.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.FragmentPageAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.member.MemberCouponFragment;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberMoreCouponActivity extends BaseActivity {
    /**
     * Key for the integer list of already selected coupon ids that the pay-order launch adds to
     * the intent.
     */
    public static final String INTENT_COUPON_LIST = "coupon_list";

    private static final String INTENT_COUPON_ORDER = "coupon_order";
    private static final String INTENT_HANDLE_COUPON = "handle_coupon";
    private static final String INTENT_PAY_ORDER = "pay_order";

    /**
     * Request codes for startActivityForResult: MEMBER_UPDATE is used by toThere and MEMBER_ORDER
     * by toThereForPayOrder.
     */
    public static final int MEMBER_UPDATE = 77;
    public static final int MEMBER_ORDER = 88;

    private MemberInfoModel model;

    private boolean isCanHanleCoupon = false;
    private boolean isPayOrder = false;


    private CommonTabLayout typeTabLayout;
    private ViewPager viewPager;
    List<BaseFragment> fragments = new ArrayList<>();
    ArrayList<CustomTabEntity> tabEntitys;
    MemberCouponFragment canUseFragment;
    MemberCouponFragment notCanUseFragment;
    private String orderNo = "";
    private Set<MemberCouponInfo> selectSet = new HashSet<>();
    /**
     * Static, so it is shared by every instance; it is created only in toThereForPayOrder, which
     * is the only launcher that sets the pay-order flag that leads to the posts below.
     */
    private static MutableLiveData<Set<MemberCouponInfo>> liveData;


    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_more_coupon);
        // The flags and order number must be read before initData, which uses them to configure
        // the fragments.
        isCanHanleCoupon = getIntent().getBooleanExtra(INTENT_HANDLE_COUPON, false);
        isPayOrder = getIntent().getBooleanExtra(INTENT_PAY_ORDER, false);
        orderNo = getIntent().getStringExtra(INTENT_COUPON_ORDER);
        // initView must run first because it looks up typeTabLayout and viewPager, which initData
        // and setListener then use.
        initView();
        initData();
        setListener();
    }

    @Override
    protected boolean onBackAction() {
        // Only in handling mode is the model returned with RESULT_OK to the caller that launched
        // with MEMBER_UPDATE; in other modes back just falls through to the base action.
        if (isCanHanleCoupon) {
            Intent intent = new Intent();
            intent.putExtra("model", model);
            setResult(RESULT_OK, intent);
            finish();
            fragments.clear();
            canUseFragment = null;
            notCanUseFragment = null;
        }
        return super.onBackAction();
    }

    private void setListener() {
        typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d(TAG, "onTabSelect " + position);
                // Moving the pager here fires onPageSelected below, which updates the tab, so both
                // widgets stay in step whichever one the user touched.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                typeTabLayout.setCurrentTab(position);
                hideFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        model = (MemberInfoModel) getIntent().getSerializableExtra("model");
        fragments.clear();
        // The fragment created with true is the one that receives the handle and pay flags and the
        // pay-order listener; the one created with false gets neither.
        canUseFragment = MemberCouponFragment.newInstance(model, orderNo, true);
        canUseFragment.setCanHandle(isCanHanleCoupon);
        canUseFragment.setPayOrder(isPayOrder);
        fragments.add(canUseFragment);

        // Handling mode has a single fragment, so the tab strip is hidden even though two tab
        // entries are still set below.
        if (isCanHanleCoupon) {
            typeTabLayout.setVisibility(View.GONE);
        } else {
            notCanUseFragment = MemberCouponFragment.newInstance(model, orderNo, false);
            fragments.add(notCanUseFragment);
        }
        tabEntitys = new ArrayList<CustomTabEntity>();
        tabEntitys.add(new TabEntity(I18nUtils.getString(R.string.ke_yong_you_hui_quan), DataConstants.OrderReceiveType.NEW_ORDER));
        tabEntitys.add(new TabEntity(I18nUtils.getString(R.string.bu_ke_yong_you_hui_quan), DataConstants.OrderReceiveType.WAIT_PAY));
        typeTabLayout.setTabData(tabEntitys);
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);

        // hideFragment(0) is called directly so the starting visibility does not depend on a
        // page-change callback.
        viewPager.setCurrentItem(0);
        hideFragment(0);

        // Pay-order mode has two exits, and both post a selection and finish: a submit from the
        // fragment, or the title bar's left click, which posts whatever the fragment currently has
        // selected.
        if (isPayOrder) {
            canUseFragment.setCouponListener(new MemberCouponFragment.SelectCouponListener() {
                @Override
                public void sumbitSelectCoupons(Set<MemberCouponInfo> set) {
                    liveData.postValue(set);
                    finish();
                }
            });
            if (titleBarLayout != null) {
                titleBarLayout.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        liveData.postValue(canUseFragment.getSelectCouponSet());
                        finish();
                    }
                });
            }

        }

    }

    private void initView() {
        titleBarLayout.setLeftTitle("");
        titleBarLayout.setTitle(I18nUtils.getString(R.string.you_hui_quan));

        typeTabLayout = findViewById(R.id.typeTabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    /**
     * Visibility is signalled by calling onHiddenChanged directly rather than by fragment
     * transactions; with two fragments and selectPosition 1, fragment 0 gets true (hidden) and
     * fragment 1 gets false.
     */
    private void hideFragment(int selectPosition) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == selectPosition) {
                fragments.get(i).onHiddenChanged(false);
            } else {
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }

    /**
     * Opens the read-only view, with handling turned off.
     */
    public static void toThere(Activity activity, MemberInfoModel model) {
        toThere(activity, model, false);
    }

    public static void toThere(Activity activity, MemberInfoModel model, boolean isHandleCoupon) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in, R.anim.out);
        Intent intent = new Intent(activity, MemberMoreCouponActivity.class);
        intent.putExtra("model", model);
        intent.putExtra(INTENT_HANDLE_COUPON, isHandleCoupon);
        // The result for MEMBER_UPDATE only carries the model when isHandleCoupon was true.
        ActivityCompat.startActivityForResult(activity, intent, MEMBER_UPDATE, optionsCompat.toBundle());
    }

    public static void toThereForPayOrder(AppCompatActivity activity, MemberInfoModel model, String orderNo, Set<MemberCouponInfo> selectSet, Observer<Set<MemberCouponInfo>> observer) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in, R.anim.out);
        // The LiveData is created once and reused; the observer is bound to the launching
        // activity's lifecycle, so it stops receiving values when that activity is destroyed.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        liveData.observe(activity, observer);
        // The list stays null when selectSet is null, so the extra is left out; null entries are
        // skipped and each coupon id is narrowed to int by the cast.
        ArrayList<Integer> list = null;
        if (selectSet != null) {
            list =  new ArrayList<>();
            for (MemberCouponInfo info : selectSet) {
                if (info == null)
                    continue;
                list.add((int) info.getCouponId());
            }
        }
        Intent intent = new Intent(activity, MemberMoreCouponActivity.class);
        intent.putExtra("model", model);
        intent.putExtra(INTENT_PAY_ORDER, true);
        intent.putExtra(INTENT_COUPON_ORDER, orderNo);
        if (list != null) {
            intent.putIntegerArrayListExtra(INTENT_COUPON_LIST, list);
        }
        // Pay-order mode always turns handling off, so both fragments and the tab strip are shown.
        intent.putExtra(INTENT_HANDLE_COUPON, false);
        ActivityCompat.startActivityForResult(activity, intent, MEMBER_ORDER, optionsCompat.toBundle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the shared value to null, so currently active observers are called with null and an
        // observer registered by a later launch gets null rather than the last selection.
        if (liveData != null) {
            liveData.setValue(null);
        }
    }
}
