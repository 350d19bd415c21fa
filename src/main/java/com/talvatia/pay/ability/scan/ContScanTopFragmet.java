/*
 * Overlay fragment holding a flash button that, when tapped, forwards the click to whatever
 * LightBtnCallback the host has set.
 */
package com.talvatia.pay.ability.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvatia.pay.ability.databinding.AbilityFragmeContScanBinding;

public class ContScanTopFragmet extends Fragment {

    AbilityFragmeContScanBinding binding;
    ImageView flushBtn;//闪光灯按钮

    /**
     * May be set before the view exists, since it is only read at click time; while it is null,
     * clicks do nothing.
     */
    LightBtnCallback btnCallback;

    interface LightBtnCallback {
        void click();

    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching it to container; the fragment framework adds the
        // returned view itself.
        binding = AbilityFragmeContScanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flushBtn = binding.flushBtn;
        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnCallback != null) {
                    btnCallback.click();
                }
            }
        });
    }


    public void setBtnCallback(LightBtnCallback btnCallback) {
        this.btnCallback = btnCallback;
    }

    //获取闪光灯按钮
    public ImageView getFlushBtn() {
        // Null until onViewCreated has run, so callers check it before use.
        return flushBtn;
    }

}
