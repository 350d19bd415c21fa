/*
 * Shows a settings screen split into a category list on the left and a frame holding one fragment
 * per category. initViews builds the RecyclerView and its adapter. initPageData then fills the
 * labels and either creates the three fragments or, after recreation, reuses the ones the
 * FragmentManager restored. Tapping a row highlights it and shows only the fragment at the same
 * index. That index is kept in lastSelectPosition and saved across recreation, and the activity
 * registers with EventBusHelp on create and unregisters on destroy.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SettingTypeAdapter;
import com.talvatia.pay.saas.fragment.setting.AccountInfoFragment;
import com.talvatia.pay.saas.fragment.setting.CommonSettingFragment;
import com.talvatia.pay.saas.fragment.setting.SystemSettingFragment;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    /**
     * Row labels; index i here must match index i in fragmentList, because one click position is
     * used for both.
     */
    List<String> listType = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    SettingTypeAdapter settingTypeAdapter;
    RecyclerView recyclerView;
    FrameLayout mFrame;
    private Bundle mSavedInstanceState;
    /**
     * Bundle key under which lastSelectPosition is saved in onSaveInstanceState and read back in
     * initPageData.
     */
    private String lastSelect = "lastSelect";
    private int lastSelectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that initPageData, not onCreate, can decide between restoring and creating
        // fragments.
        mSavedInstanceState = savedInstanceState;
        initImmersionBar();
        setContentView(R.layout.activity_setting);
        EventBusHelp.register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(lastSelect, lastSelectPosition);
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        mFrame = findViewById(R.id.mFrame);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        settingTypeAdapter = new SettingTypeAdapter();
        recyclerView.setAdapter(settingTypeAdapter);
        settingTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // Highlight first, then swap the visible fragment, so the list and the frame agree
                // on the position.
                settingTypeAdapter.setSelectTable(position);
                chooseListItem(position);
            }

        });
    }

    @Override
    protected void initPageData() {
        super.initPageData();
        // Calls into settingTypeAdapter, so this must run after initViews has created it.
        initLeftListData();

        if (mSavedInstanceState != null) {
            lastSelectPosition = mSavedInstanceState.getInt(lastSelect, 0);
            // After recreation the FragmentManager has already re-added the fragments to mFrame,
            // so creating new ones would stack duplicates; the list is rebuilt from the restored
            // instances instead.
            fragmentList.clear();
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            fragmentList.addAll(fragments);
            // Only the adapter highlight is reapplied here, deferred to the view's message queue;
            // no hide or show transaction is issued on this path.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    settingTypeAdapter.setSelectTable(lastSelectPosition);
                }
            });
        } else {
            initFragment();
            // On a fresh start lastSelectPosition is still 0, so the first category is shown.
            chooseListItem(lastSelectPosition);
        }
    }

    private void initLeftListData() {
        listType.add(I18nUtils.getString(R.string.zhang_hao_xin_xi));
        listType.add(I18nUtils.getString(R.string.tong_yong_she_zhi));
        listType.add(I18nUtils.getString(R.string.guan_yu));
        settingTypeAdapter.setDataList(listType);
    }

    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Order matters: positions 0, 1 and 2 line up with the three labels added in
        // initLeftListData.
        fragmentList.add(new AccountInfoFragment());
        fragmentList.add(new CommonSettingFragment());
        fragmentList.add(new SystemSettingFragment());
        for (int i = 0; i < fragmentList.size(); i++) {
            fragmentTransaction.add(R.id.mFrame, fragmentList.get(i));
        }
        fragmentTransaction.commit();
    }

    private void chooseListItem(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Hides every fragment and shows only the chosen one in a single transaction; a position
        // outside 0..size-1 throws from get.
        for (int i = 0; i < fragmentList.size(); i++) {
            fragmentTransaction.hide(fragmentList.get(i));
        }
        fragmentTransaction.show(fragmentList.get(position)).commit();
        lastSelectPosition = position;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public static void toThere(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
    }
}
