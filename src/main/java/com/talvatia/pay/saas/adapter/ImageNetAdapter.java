/*
 * Binds banner pages to images loaded from URLs with Glide, sized to the width and height given
 * when the adapter was built.
 */
package com.talvatia.pay.saas.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages showing images from URLs, loaded at the banner's size when it is known.
 */
public class ImageNetAdapter extends BannerImageAdapter<String> {
    private final int width, height;

    public ImageNetAdapter(List<String> urls, int width, int height) {
        super(urls);
        this.width = width;
        this.height = height;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // A size of 0 or less in either dimension, as when the banner was read before layout,
        // makes Glide load without an override.
        if (width > 0 && height > 0) {
            Glide.with(holder.itemView).load(url).override(width, height).into(holder.imageView);
        } else {
            Glide.with(holder.itemView).load(url).into(holder.imageView);
        }
    }
}
