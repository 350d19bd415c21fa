/*
 * Test screen that runs the HMS Scan Kit RemoteView in continuous mode inside R.id.container, with
 * ContScanTopFragmet added to the same container for its flash button. Each decoded result pauses
 * scanning, vibrates, logs the first value and resumes scanning after one second. Two buttons in
 * the layout pause and resume scanning by hand. The RemoteView's light-visibility callback and the
 * fragment's click callback tie the flash button to the camera light, and every activity lifecycle
 * callback is forwarded to the RemoteView.
 */
package com.talvatia.pay.ability.scan;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.ability.R;
import com.talvatia.pay.ability.databinding.AbilityTestScanActivityBinding;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

public class TestScanActivity extends FyBaseActivity {

    protected RemoteView remoteView;

    ContScanTopFragmet fragment;
    AbilityTestScanActivityBinding binding;

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AbilityTestScanActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FragmentManager manager = getSupportFragmentManager();
        FrameLayout container = findViewById(R.id.container);
        FragmentTransaction trans = manager.beginTransaction();
        fragment = new ContScanTopFragmet();
        trans.add(R.id.container, fragment, fragment.getClass().getSimpleName());
        // commitAllowingStateLoss does not run the transaction at once, so the fragment's view and
        // its flash button are not yet built while the rest of onCreate runs.
        trans.commitAllowingStateLoss();

        // Set the scanning area.
        Rect rect = new Rect();
        // The box spans 1020 by 675 (right minus left, bottom minus top) and limits scanning to
        // that rectangle.
        rect.left = 30;
        rect.right = 1050;
        rect.top = 30;//竖直
        rect.bottom = 705;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setContinuouslyScan(true).setFormat(HmsScan.ALL_SCAN_TYPE)
                .build();
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Pausing first keeps further results from arriving during the one-second gap; the
                // Runnable below resumes scanning unless remoteView has been cleared.
                remoteView.pauseContinuouslyScan();
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(300);
                // Reads only the first element of the result array.
                Log.i("tester_e", "    setOnResultCallback fragment  ： " + result[0].originalValue);
                remoteView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (remoteView != null) {
                            remoteView.resumeContinuouslyScan();
                        }
                    }
                }, 1000);

            }
        });

        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                if (fragment != null && fragment.getFlushBtn() != null) {
                    // The button is shown when the light becomes available; a false report leaves
                    // its visibility as it is.
                    if (visible) {
                        fragment.getFlushBtn().setVisibility(visible ? View.VISIBLE : View.GONE);
                    }

                }
            }
        });

        // Add the defined RemoteView to client layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        binding.stopScanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remoteView.pauseContinuouslyScan();
            }
        });

        binding.conScanBbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remoteView.resumeContinuouslyScan();

            }
        });

        // RemoteView.onCreate runs here so that it comes before the onStart, onResume and other
        // forwarded calls below.
        remoteView.onCreate(savedInstanceState);
        container.addView(remoteView, params);


        fragment.setBtnCallback(new ContScanTopFragmet.LightBtnCallback() {
            @Override
            public void click() {
                if (remoteView != null) {
                    // The selected state is set to the opposite of the current light status before
                    // switching, so it matches the light's state after the switch.
                    fragment.getFlushBtn().setSelected(!remoteView.getLightStatus());
                    remoteView.switchLight();
                }
            }
        });
    }


    /**
     * Each lifecycle override calls super first and then the RemoteView method of the same name.
     */
    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

}
