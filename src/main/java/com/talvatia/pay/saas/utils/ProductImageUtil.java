/*
 * Shows a product's picture in an ImageView, choosing the picture by aspect ratio. The ratio comes
 * from the layout type and list position, and selects one URL from a JSON object keyed by ratio
 * code. A non-empty override URL or the product's tiny picture can stand in for that URL.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;

import org.json.JSONObject;

public class ProductImageUtil {

    public static final String RATIO_1_1 = "00";//1:1
    public static final String RATIO_4_3 = "02";//4:3
    public static final String RATIO_16_9 = "01";//16:9
    public static final String RATIO_9_16 = "03";//9:16
    public static final String RATIO_2_1 = "04";//2:1

    /**
     * Any parse failure or missing key is caught, so the method returns an empty string rather
     * than throwing.
     */
    public static String getImageUrl(String imgUrlString, String ratio) {
        if (TextUtils.isEmpty(imgUrlString)) {
            return "";
        }
        String imgUrl = "";
        try {
            JSONObject imgInfoObj = new JSONObject(imgUrlString);
            imgUrl = imgInfoObj.getString(ratio);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgUrl;
    }

    public static void showProductImgView(int type, int position, ProductModel goodsModel,
                                          ImageView imageView) {
        showProductImgView(type, position, goodsModel, imageView, null);
    }

    /**
     * A non-empty champion URL skips the ratio lookup entirely.
     */
    public static void showProductImgView(int type, int position, ProductModel goodsModel,
                                          ImageView imageView, String champion) {
        //default图片样式
        String imgRatio = RATIO_4_3;
        // Types other than 0 to 4 keep the default RATIO_4_3.
        switch (type) {
            case 0:
                imgRatio = RATIO_4_3;
                break;
            case 1:
                imgRatio = RATIO_4_3;
                break;
            case 2:
                imgRatio = RATIO_1_1;
                break;
            case 3:
                // Positions 0, 5, 10 and so on use RATIO_9_16, and the others stay at RATIO_4_3.
                if (position % 5 == 0) {
                    imgRatio = RATIO_9_16;
                }
                break;
            case 4:
                // Position 0 and positions 4, 9, 14 and so on keep RATIO_4_3, while positions 1, 2
                // and 3 get RATIO_9_16.
                if (position != 0 && (position + 1) % 5 != 0) {
                    imgRatio = RATIO_9_16;
                }
                break;
        }

        //获取图片url
        String picUrl = "";
        if (!TextUtils.isEmpty(champion)) {
            picUrl = champion;
        } else {
            picUrl = getImageUrl(goodsModel.getGoodsLogoList(), imgRatio);
        }
        // An empty result from the JSON lookup falls back to the tiny picture.
        if (TextUtils.isEmpty(picUrl)) {
            picUrl = goodsModel.getGoodsPicTiny();
        }

        // The same placeholder image shows while loading and on failure.
        GlideHelp.requestManager().load(picUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.img_defaut_holder)
                .error(R.mipmap.img_defaut_holder)
                .into(imageView);
    }

    /**
     * 取0.75、0.5中最接近的比率
     */
    private static double getApproximateValue(double champitonRatio) {
        double[] temp = {0.75, 0.5};
        double distance = Math.abs(temp[0] - champitonRatio);
        int ind = 0;
        for (int i = 1; i < 2; i++) {
            double newDistance = Math.abs(temp[i] - champitonRatio);
            // The strict comparison resolves a tie toward 0.75, so 0.625 gives 0.75, while 0.6
            // (distances 0.15 and 0.1) gives 0.5.
            if (newDistance < distance) {
                ind = i;
                distance = newDistance;
            }
        }
        return temp[ind];
    }
}
