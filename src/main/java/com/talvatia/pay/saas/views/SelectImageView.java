/*
 * Darkens an image while it is touched. On release or cancel, it either clears the filter or tints
 * the image with a color taken from the layout's SelectImageView attribute. The constructor reads
 * that color resource once and then registers a touch listener that swaps color filters on down,
 * up and cancel. Because the listener returns false, events still pass on to the view's own
 * onTouchEvent.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;

public class SelectImageView extends AppCompatImageView {
    /**
     * Color resource id; 0 or less means the filter is cleared after release instead of tinting.
     */
    private int colorResId = 0;
    private View.OnTouchListener onTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    changeLight();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // UP and CANCEL restore the same resting look; setColorFilter(int) tints with
                    // SRC_ATOP mode and replaces the darkening filter.
                    if (colorResId<=0){
                        setColorFilter(null);
                    }else{
                        setColorFilter(ContextCompat.getColor(getContext(),colorResId));
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    if (colorResId<=0){
                        setColorFilter(null);
                    }else{
                        setColorFilter(ContextCompat.getColor(getContext(),colorResId));
                    }
                    break;
                }
            }
            return false;
        }
    };

    public SelectImageView(Context context) {
        this(context,null);
    }

    public SelectImageView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageView(Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectImageView);
        // Index 0 is the first attribute of the SelectImageView styleable, and the default of 0
        // leaves the view untinted. recycle returns the array to the shared pool, so it must come
        // after the read.
        colorResId = typedArray.getResourceId(0,0);
        typedArray.recycle();
        init();
    }

    private void init() {
        setOnTouchListener(onTouchListener);
    }

    private void changeLight() {
        // Added to each color channel on the 0 to 255 scale, so red 200 becomes 120 and any value
        // under 80 clamps to 0.
        int brightness = -80;
        ColorMatrix cMatrix = new ColorMatrix();
        // The rows are red, green, blue and alpha. Each color row keeps its own channel and adds
        // brightness in the fifth column, and the alpha row leaves transparency unchanged.
        cMatrix.set(new float[] { 1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness, 0, 0, 0, 1, 0 });
        this.setColorFilter(new ColorMatrixColorFilter(cMatrix));
    }
}
