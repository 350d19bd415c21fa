/*
 * Builds a ticket's content as an ordered list of line beans: simple text, columns, QR codes,
 * images and barcodes. Separator lines are drawn with a repeated tag character, and the number of
 * characters follows the ticket width read from SSAppConfig. A ticket can instead carry a
 * DBTicketModel template, and actionId and infoIdList fill in when there is no template. copy
 * takes over another bean's settings, and toString prints the template or those fallback fields.
 */
package com.talvatia.pay.device.bean;

import android.text.TextUtils;

import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description: 小票打印，单据内容划分
 */
public class TicketPrintBean {

    /**
     * 一阶段多张小票打印，UI层接受返回结果，用来辨别小票号的
     */
    public String printId;

    /**
     * 是否来自其他应用sn
     * 未true时，为本机小票
     */
    public boolean formOtherAppSn;

    /**
     * 明细内容
     */
    private List<AbstractLineBean> lineList = new ArrayList<>();

    /**
     * 收款码，平台商转平台商小票
     */
    public HashMap<Long, Integer> groupMap = null;

    /**
     * 设备的连接类型，用于控制，生成指令的mtu,
     * 生成的指令多，就需要控制字节大小
     * 传了null,表示不分包，全量返回小票数据内容
     */
    public DeviceConnectType deviceType = null;

    /**
     * 虚线的类型
     */
    public static final String LINE_TAG_DEFAULT = "-";
    public static final String LINE_TAG_MI = "*";

    /**
     * 小票格式内容
     */
    public static final int SIMPLE_LINE_BEAN = 0;//不分栏内容
    /**
     * Type codes returned by each line bean's getType.
     */
    public static final int COLUMN_LINE_BEAN = 1;//分栏内容
    public static final int QRCODE_BEAN = 2;//二维码
    public static final int IMAGE_BEAN = 3;//图片
    public static final int BARCODE_BEAN = 4;//条码

    /**
     * 打印类型
     */
    private String printType = "";

    /**
     * 最后一次的行没索引号
     */
    private int lastIndex = 0;
    /**
     * 打印的份数
     */
    private int printCount = 1;

    /**
     * 票号模板，其他参数为空
     */
    private DBTicketModel dbTicketModel;

    /**
     * 如果模版为空时补充的参数：
     * 打印类型
     */
    private String actionId = "0";
    /**
     * 如果模版为空时补充的参数：
     * SaasDetailInfoBean 的id集合
     */
    private List<Long> infoIdList;

    /**
     * The order of these two fields matters: lineStr is built by createLine, which reads width, so
     * width must be assigned first.
     */
    private int width = SSAppConfig.getTicketConfig().getWidth();//小票宽度
    private String lineStr = createLine(LINE_TAG_DEFAULT);//虚线

    /**
     * Rebuilds the cached separator so its length matches the new width.
     */
    public void setWidth(int width) {
        this.width = width;
        lineStr = createLine(LINE_TAG_DEFAULT);
    }

    public int getWidth() {
        return width;
    }


    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public List<AbstractLineBean> getLineList() {
        return lineList;
    }

    /**
     * Null beans are skipped silently.
     */
    public void addLineBean(AbstractLineBean columnLineBean) {
        if (columnLineBean == null) {
            return;
        }
        this.lineList.add(columnLineBean);
    }

    public void addLineBeanList(List<ColumnLineBean> columnLineBeans) {
        this.lineList.addAll(columnLineBeans);
    }

    /**
     * The index must be between 0 and the list size, or List.add throws IndexOutOfBoundsException.
     */
    public void insertLineBean(int index, AbstractLineBean bean) {
        this.lineList.add(index, bean);
    }

    public void setLineBean(int index, AbstractLineBean bean) {
        this.lineList.set(index, bean);
    }

    /**
     * A null title gives a plain separator of the default tag.
     */
    public void addLineStr() {
        this.lineList.add(new SimpleLineBean(TicketAlign.LEFT, getLineStr(null)));
    }

    public void addLineStr(String title, String tag) {
        this.lineList.add(new SimpleLineBean(TicketAlign.LEFT, getLineStr(title, tag)));
    }

    public void addLineStr(String title) {
        this.lineList.add(new SimpleLineBean(TicketAlign.LEFT, getLineStr(title)));
    }

    public void addEmptyLine() {
        this.lineList.add(new SimpleLineBean(TicketAlign.LEFT, " "));
    }

    public void addEmptyLine(TicketTextSize ticketTextSize) {
        this.lineList.add(new SimpleLineBean(ticketTextSize, TicketAlign.LEFT, " "));
    }

    /**
     * Marks the current list size; autoAddEmptyLine compares against this mark.
     */
    public void beginEmptyLine() {
        lastIndex = lineList.size();
    }

    /**
     * Adds a blank line only if lines were added since the last mark, then moves the mark. With a
     * mark at 5 and 8 lines it adds one, giving 9; called again at 9, it adds nothing.
     */
    public void autoAddEmptyLine() {
        if (lastIndex != lineList.size()) {
            addEmptyLine();
            lastIndex = lineList.size();
        }
    }

    public String getLineStr(String title) {
        return getLineStr(title, LINE_TAG_DEFAULT);
    }

    /**
     * Reuses the cached separator unless it does not start with tag, in which case a new one is
     * built. A title is centred by overwriting dashes with it. On the 32-character line, "Total"
     * (length 5) starts at (32-5)/2 = 13, giving 13 dashes, "Total" and 14 dashes. A two-character
     * Chinese title counts as 4, starts at 14, replaces 4 dashes with 2 characters, and yields a
     * 30-character string that prints 32 columns wide.
     */
    public String getLineStr(String title, String tag) {
        String _lineStr = lineStr;
        if (_lineStr == null) {
            _lineStr = createLine(tag);
        } else {
            if (!lineStr.startsWith(tag)) {
                _lineStr = createLine(tag);
            }
        }
        if (title != null && title.length() > 0) {
            int index = calLength(title);
            index = (_lineStr.length() - index) / 2;
            StringBuffer sb = new StringBuffer(_lineStr);
            sb.delete(index, index + calLength(title));
            sb.insert(index, title);
            _lineStr = sb.toString();
        }

        return _lineStr;
    }

    /**
     * 获取实际长度
     */
    private static int calLength(String s) {
        int valueLength = 0;
        if (TextUtils.isEmpty(s)) {
            return valueLength;
        }
        String chinese = "[^\\x00-\\xff]";

        /**
         * 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
         */
        if (s.matches(".*" + chinese + ".*")) {
            for (int i = 0; i < s.length(); i++) {
                // For the last character substring(i) takes the remaining single character, the
                // same as substring(i, i + 1).
                final String temp = (i == s.length() - 1) ? s.substring(i) : s.substring(i, i + 1);
                if (temp.matches(chinese)) {
                    valueLength += 2;
                } else {
                    valueLength += 1;
                }
            }
        } else {
            valueLength = s.length();
        }
        return valueLength;
    }

    /**
     * Characters per line by width: 80 gives 48, 76 gives 42, and any other value gives 32.
     */
    private String createLine(String tag) {

        /**
         * 按小票宽度决定每行可容纳的字符个数
         */
        int size;
        if (width == 80) {
            size = 48;
        } else if (width == 76) {
            size = 42;
        } else {
            size = 32;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(tag);
        }
        return stringBuilder.toString();
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getPrintType() {
        return printType;
    }

    public void setDbTicketModel(DBTicketModel dbTicketModel) {
        this.dbTicketModel = dbTicketModel;
    }

    public DBTicketModel getDbTicketModel() {
        return dbTicketModel;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public List<Long> getInfoIdList() {
        return infoIdList;
    }

    public void setInfoIdList(List<Long> infoIdList) {
        this.infoIdList = infoIdList;
    }

    /**
     * Lines are appended to this bean's list rather than replacing it, and the line objects and
     * infoIdList are shared by reference. groupMap is not copied.
     */
    public void copy(TicketPrintBean ticketPrintBean) {
        this.width = ticketPrintBean.width;
        this.lineStr = ticketPrintBean.lineStr;
        this.printCount = ticketPrintBean.printCount;
        this.deviceType = ticketPrintBean.deviceType;
        this.lineList.addAll(ticketPrintBean.lineList);
        this.printId = ticketPrintBean.printId;
        this.formOtherAppSn = ticketPrintBean.formOtherAppSn;
        this.printType = ticketPrintBean.printType;
        this.lastIndex = ticketPrintBean.lastIndex;
        this.dbTicketModel = ticketPrintBean.dbTicketModel;
        this.infoIdList = ticketPrintBean.infoIdList;
        this.actionId = ticketPrintBean.actionId;
    }

    /**
     * 小票基本信息
     */
    @Override
    public String toString() {
        // With a template it prints the template; otherwise it prints the fallback actionId and
        // infoIdList.
        if (dbTicketModel != null) {
            return "TicketPrintBean: printId=" + printId + " " + dbTicketModel.toString();
        } else {
            return "TicketPrintBean: printId=" + printId + " actionId=" + actionId + " infoIdList=" + infoIdList;
        }

    }
}
