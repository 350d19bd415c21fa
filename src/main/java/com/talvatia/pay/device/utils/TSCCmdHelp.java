/*
 * Builds printer command bytes by writing each command in a text form, such as "ESC a 1", and
 * converting it with CommandUtil.convertEscposToBinary.
 */
package com.talvatia.pay.device.utils;

import java.io.IOException;

public class TSCCmdHelp {

        public enum ALIGNMENT {
            LEFT, CENTER, RIGHT;
        }

        /**
         * 选择对齐方式
         * @throws IOException
         */
        public static byte[] selectAlignment(ALIGNMENT alignment) throws IOException {
            // LEFT, CENTER and RIGHT become the ESC a argument 0, 1 and 2, so CENTER produces "ESC
            // a 1".
            int n;
            switch (alignment) {
                case LEFT:
                    n = 0;
                    break;
                case CENTER:
                    n = 1;
                    break;
                case RIGHT:
                    n = 2;
                    break;
                default:
                    n = 0;
            }
            String cmd = String.format("ESC a %d", n);

            byte[] data = CommandUtil.convertEscposToBinary(cmd);
            return data;
        }

        /**
         * Empty print
         * @return
         */
        public static byte[] printEmpty() {
            String cmd = "";
            byte[] data = CommandUtil.convertEscposToBinary(cmd);
            return data;
        }

        /**
         * Print test text
         * @throws IOException
         */
        public static byte[] printString(String str) throws IOException {
            // The text is placed in single quotes and followed by LF; for example, "ab" becomes
            // the command 'ab' LF.
            String cmd = String.format("'%s' LF", str);
            byte[] data = CommandUtil.convertEscposToBinary(cmd);
            return data;
        }

        /**
         * paper cutting
         * @throws IOException
         */
        public static byte[] cutPaper() throws IOException {
            // GS V 0: full cut.
            String cmd = "GS V 0";
            byte[] data = CommandUtil.convertEscposToBinary(cmd);
            return data;
        }
}
