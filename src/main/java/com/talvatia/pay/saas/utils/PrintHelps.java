/*
 * Builds receipt line beans for ticket templates. getTicketCount picks a copy count from the
 * order's channel code. getColumnModel keeps the keys whose template text size is not HIDE and
 * assigns fixed column weights and alignments by how many remain. getColumnBean then pulls the
 * matching values out of a full value array to make a one-, two- or multi-column line. The
 * getDoubleColum overloads all lead to the seven-argument version, which makes a two-column line,
 * a single-column line when one side is hidden, or null when both sides are.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.template.BaseTemplate;

import java.util.ArrayList;
import java.util.Arrays;

public final class PrintHelps {

    /**
     * 根据渠道类型获取打印张数*
     *
     * @param model 订单信息
     */
    public static int getTicketCount(OrderModel model) {
        // Channel codes not listed keep one copy.
        int count = 1;
        switch (model.getChannelType()) {
            case "00"://小程序
                count = SSAppConfig.getTicketConfig().getMiniAppPrintCount();
                break;
            case "01"://pad端
                count = SSAppConfig.getTicketConfig().getPrintCount();
                break;
            case "02"://三方app
            case "03"://云端小程序
            case "04"://拉卡拉云端小程序
                count = SSAppConfig.getTicketConfig().getExpressReceiptPrintCount();
                break;
            default:
                break;
        }
        return count;
    }

    public static AbstractLineBean getDoubleColum(BaseTemplate template, String key1, String key2, String value1, String value2, boolean textBlod, boolean isUseWeight) {
        return getDoubleColum(template, template.getTextSize(key1), template.getTextSize(key2), value1, value2, textBlod, isUseWeight);
    }

    public static AbstractLineBean getDoubleColum(BaseTemplate template, String key1, String key2, String value1, String value2) {
        // Defaults to not bold, with the weighted two-column split.
        return getDoubleColum(template, key1, key2, value1, value2, false);
    }

    public static AbstractLineBean getDoubleColum(BaseTemplate template, String key1, String key2, String value1, String value2, boolean isBlod) {
        TicketTextSize key1Size = template.getTextSize(key1);
        TicketTextSize key2Size = template.getTextSize(key2);
        return getDoubleColum(template, key1Size, key2Size, value1, value2, isBlod, true);
    }

    public static AbstractLineBean getDoubleColum(BaseTemplate template, TicketTextSize key1Size, TicketTextSize key2Size, String value1, String value2) {
        return getDoubleColum(template, key1Size, key2Size, value1, value2, false, true);
    }

    public static AbstractLineBean getDoubleColumNotByWeight(BaseTemplate template, String key1, String key2, String value1, String value2) {
        // Not weighted: the two values go to the plain left/right ColumnLineBean constructor.
        return getDoubleColum(template, key1, key2, value1, value2, false, false);
    }

    /**
     * 把配置根据是否已配置、key对齐、比例，转换成一个打印对象
     *
     * @param allKeys  类型必须一一对应才能对齐
     */
    public static PrintColumnModel getColumnModel(BaseTemplate template, String[] allKeys) {
        PrintColumnModel printColumnModel = new PrintColumnModel();
        // allKeys keeps every key in order, so getColumnBean can map a visible key to its slot in
        // the full value array; keys holds only the visible keys.
        printColumnModel.allKeys = Arrays.asList(allKeys);
        printColumnModel.keys = new ArrayList<>(allKeys.length);
        for (String key : allKeys) {
            if (template.getTextSize(key) != TicketTextSize.HIDE) {
                printColumnModel.keys.add(key);
            }
        }

        int size = printColumnModel.keys.size();
        if (size > 0) {
            // Each weight set sums to 100, and each set of alignments lines up with its weights.
            if (size == 4) {
                //四列的情况
                printColumnModel.weights = new int[]{50, 18, 12, 18};
                printColumnModel.aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT, TicketAlign.RIGHT};
            } else if (size == 3) {
                //三列的情况
                printColumnModel.weights = new int[]{56, 18, 26};
                printColumnModel.aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
            } else if (size == 2) {
                printColumnModel.weights = new int[]{60, 40};
                printColumnModel.aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
            } else {
                printColumnModel.weights = new int[]{100};
                printColumnModel.aligns = new TicketAlign[]{TicketAlign.LEFT};
            }
            // The whole line uses the text size of the first visible key. With no visible key,
            // weights, aligns and textSize are not assigned here.
            printColumnModel.textSize = template.getTextSize(printColumnModel.keys.get(0));
        }
        return printColumnModel;
    }

    /**
     * 一般用于两列展示，一行只打印一个对象
     *
     * @param textBlod                  是否加粗
     * @param userWeightWhenTwoColumn   两列时，使用权重，左右对齐
     */
    public static AbstractLineBean getDoubleColum(BaseTemplate template, TicketTextSize key1Size, TicketTextSize key2Size, String value1, String value2, boolean textBlod, boolean userWeightWhenTwoColumn) {
        AbstractLineBean abstractLineBean = null;
        // With both sizes HIDE, no branch matches and null is returned.
        if (key1Size != TicketTextSize.HIDE && key2Size != TicketTextSize.HIDE) {
            //一行两列
            if (!userWeightWhenTwoColumn) {
                // Either way the line takes key1Size; key2Size only decides whether the second
                // value shows.
                abstractLineBean = new ColumnLineBean(key1Size, value1, value2, textBlod);
            } else {
                // The weights are proportional to the character counts and truncated, so they can
                // sum below 100. Example: "Qty" (3) and "10" (2) give 60 and 40, while "a" and
                // "bc" give 33 and 66.
                double allLength = value1.length() + value2.length();
                int textSize1 = (int) (value1.length() / allLength * 100);
                int textSize2 = (int) (value2.length() / allLength * 100);
                abstractLineBean = new ColumnLineBean(key1Size, new String[]{value1, value2}
                        , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}
                        , new int[]{textSize1, textSize2}, textBlod);
            }
        } else if (key1Size != TicketTextSize.HIDE && key2Size == TicketTextSize.HIDE) {
            //一行一列
            abstractLineBean = new SimpleLineBean(key1Size, TicketAlign.LEFT, value1);
        } else if (key1Size == TicketTextSize.HIDE && key2Size != TicketTextSize.HIDE) {
            //一行一列
            abstractLineBean = new SimpleLineBean(key2Size, TicketAlign.LEFT, value2);
        }
        return abstractLineBean;
    }

    /**
     * 获取一列对象*
     *
     * @param columnModel 列对象
     * @param allValues   所有的值数组
     */
    public static AbstractLineBean getColumnBean(BaseTemplate template, PrintColumnModel columnModel, String[] allValues) {
        // Defaults to not bold, with the weighted two-column split.
        return getColumnBean(template, columnModel, allValues, false, true);
    }

    /**
     * 获取一列对象*
     *
     * @param columnModel             列对象
     * @param allValues               所有的值数组
     * @param userWeightWhenTwoColumn 两列时，使用权重，左右对齐
     */
    public static AbstractLineBean getColumnBean(BaseTemplate template, PrintColumnModel columnModel, String[] allValues, boolean textBlod, boolean userWeightWhenTwoColumn) {
        AbstractLineBean abstractLineBean = null;
        int size = columnModel.keys.size();
        if (size == 1) {
            //一行一列
            int index = columnModel.allKeys.indexOf(columnModel.keys.get(0));
            // indexOf maps the visible key back to its slot, so allValues must follow the order
            // and length of allKeys.
            abstractLineBean = new SimpleLineBean(columnModel.textSize, TicketAlign.LEFT, allValues[index]);
        } else {
            String[] values = new String[size];
            int i = 0;
            double allLength = 0D;
            for (String key : columnModel.keys) {
                int index = columnModel.allKeys.indexOf(key);
                values[i] = allValues[index];
                // The divisor sums the visible value lengths; the numerator below uses the first
                // value's length.
                allLength += StringUtils.getStringLength(values[i]);
                i++;
            }
            if (size == 2) {
                //一行两列
                if (userWeightWhenTwoColumn) {
                    //左右对齐
                    int textSize1 = (int) (StringUtils.getStringLength(values[0]) / allLength * 100);
                    // Clamped to 32..68. Example: value length 9 over value total 10 gives 90,
                    // clamped to 68, leaving 32.
                    if (textSize1 > 68) {
                        textSize1 = 68;
                    } else if (textSize1 < 32) {
                        textSize1 = 32;
                    }
                    // The second column takes the rest, so the pair always sums to 100, unlike the
                    // unclamped split in getDoubleColum.
                    int textSize2 = 100 - textSize1;
                    abstractLineBean = new ColumnLineBean(columnModel.textSize, values
                            , columnModel.aligns, new int[]{textSize1, textSize2}, textBlod);
                } else {
                    abstractLineBean = new ColumnLineBean(columnModel.textSize, values[0], values[1], textBlod);
                }
            } else {
                //一行多列
                abstractLineBean = new ColumnLineBean(columnModel.textSize, values, columnModel.aligns, columnModel.weights, textBlod);
            }
        }
        return abstractLineBean;
    }

}
