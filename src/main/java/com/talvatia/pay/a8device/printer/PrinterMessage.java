/*
 * Collects print items in insertion order for PrinterHelper.startPrint, which walks the list,
 * sends each item to the printer service and then clears it. Each add method only records its
 * arguments in a small item object. Nothing is checked until printing, where empty strings, null
 * images and non-positive line counts are skipped.
 */
package com.talvatia.pay.a8device.printer;

import java.util.LinkedList;
import java.util.List;

public class PrinterMessage {

    /**
     * Defaults to -1, outside the 0 to 10 range that startPrint applies, so the printer's gray
     * level is left as it is unless a value is set here.
     */
    public int gray = -1;
    /**
     * Package-private so PrinterHelper can read and clear it; the order of entries is the print
     * order.
     */
    List<PrinterItem> list = new LinkedList<>();

    public void addText(int font, int align, boolean underline, boolean autoTrunc, String text) {
        list.add(new Text(font, align, underline, autoTrunc, text));
    }

    public void addBarCode(int align, int height, String barCode) {
        list.add(new BarCode(align, height, barCode));
    }

    /**
     * xCompression is stored as the item's offest field and later sent under the "offset" key.
     */
    public void addQrCode(int xCompression, int expectedHeight, String qrCode) {
        list.add(new Qrcode(xCompression, expectedHeight, qrCode));
    }

    public void addImage(int offset, int maxHeight, int maxWidth, byte[] data) {
        list.add(new Image(offset, maxHeight, maxWidth, data));
    }

    public void feedLine(int line) {
        list.add(new Feedline(line));
    }


    /**
     * Marker type only; startPrint tells items apart with instanceof.
     */
    interface PrinterItem {

    }

    static class Text implements PrinterItem {
        public int font;
        public int align;
        public boolean underline;
        public boolean autoTrunc;
        public String text;

        public Text(int font, int align, boolean underline, boolean autoTrunc, String text) {
            this.font = font;
            this.align = align;
            this.underline = underline;
            this.autoTrunc = autoTrunc;
            this.text = text;
        }
    }

    static final class BarCode implements PrinterItem {
        public int align;
        public int height;
        public String barcode;

        public BarCode(int align, int height, String barcode) {
            this.align = align;
            this.height = height;
            this.barcode = barcode;
        }
    }

    static final class Qrcode implements PrinterItem {
        public int offest;
        public int height;
        public String qrcode;

        public Qrcode(int offest, int height, String qrcode) {
            this.offest = offest;
            this.height = height;
            this.qrcode = qrcode;
        }
    }

    static final class Image implements PrinterItem {
        public int offest;
        public int height;
        public int width;
        public byte[] image;

        public Image(int offest, int height, int width, byte[] image) {
            this.offest = offest;
            this.height = height;
            this.width = width;
            this.image = image;
        }
    }

    static final class Feedline implements PrinterItem {
        public int line;

        public Feedline(int line) {
            this.line = line;
        }
    }

}
