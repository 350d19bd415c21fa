/*
 * Shows a closable banner that pages through two bundled images, loaded by Glide with rounded
 * corners.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.Arrays;
import java.util.List;

public class VipNoChargeRuleHintDialog extends BaseDialog {
    Banner bannerView;
    /**
     * Resource ids of the banner pages, in display order.
     */
    List<Integer> imgs = Arrays.asList(R.mipmap.ic_sp_vip_charge_1,R.mipmap.ic_sp_vip_charge_2);
    public VipNoChargeRuleHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    public VipNoChargeRuleHintDialog(Context context) {
        // Defaults to the fullDialog style.
        this(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_no_charge_rule);
        bannerView = (Banner) findViewById(R.id.bannerView);
        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // One options object is shared by every page and rounds the corners with a radius of 4
        // pixels.
        final RequestOptions options=new RequestOptions();
        options.bitmapTransform(new RoundedCorners(4));
        bannerView.setAdapter(new BannerImageAdapter<Integer>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer img, int position, int size) {
                Glide.with(holder.imageView).load(img).apply(options).into(holder.imageView);
            }
        });
        // Paging starts only after the adapter has been set.
        bannerView.start();
    }
}
