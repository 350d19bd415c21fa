/*
 * Evaluates arithmetic text with + - * / and parentheses in two steps. Suffix splits the text into
 * number and single-character tokens and reorders them into postfix form with an operator stack.
 * Cal then evaluates that postfix list with BigDecimal, so Suffix's result is meant to be passed
 * to Cal. Suffix edits the caller's StringBuilder in place. Cal returns a localized failure string
 * when evaluation does not reduce to one value.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Class: InfixToSuffix
 * Description: 中缀表达式的计算
 * 中缀转后缀，再计算后缀
 *
 */
public class InfixToSuffix {

    /**
     * 该方法把输入的表达式转换为后缀表达式并存入到相应的list中
     * @return
     */
    public static ArrayList Suffix(StringBuilder str) {
        // "(-3)" becomes "(0-3)", turning a minus after a parenthesis into a subtraction.
        // str.length() is re-read on each pass because the insert lengthens the text.
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) == '-' && str.charAt(i - 1) == '(') {
                str.insert(i, '0');
            }
        }
        StringBuilder str1 = new StringBuilder();
        List<String> list = new ArrayList<>();
        ArrayList<String> list1 = new ArrayList<>();
        for (int i = 0; i < str.length(); i++) {
            // Codes 48 to 57 are the ASCII digits '0' to '9'; a digit or '.' extends the current
            // number token.
            if (str.charAt(i) >= 48 && str.charAt(i) <= 57 || str.charAt(i) == '.') {
                if (str.charAt(i) == '.' && str1.length() == 0) {
                    // The byte widens to int and is appended as "0", so ".5" becomes "0.5".
                    str1.append((byte) 0); //以小数点开头时补前导0
                    str1.append(str.charAt(i));
                } else {
                    str1.append(str.charAt(i));
                }
                // A number at the very end has no operator after it to flush it, so it is added
                // here.
                if (i == str.length() - 1) {  //当最后一个字符为数字的时候，此时要把他装到list中去
                    list.add(str1.toString());
                }
            } else {
                // Any other character, including a space, flushes the pending number and becomes
                // its own token.
                if (str1.length() != 0) {
                    list.add(str1.toString());
                }
                list.add(String.valueOf(str.charAt(i)));
                str1.delete(0, str1.length());
            }
        }
        for (String s : list) {
            System.out.print(s + " ");
        }
        System.out.println();
        Stack<String> stack = new Stack<>();
        // A lower value binds tighter: * and / are 1, + and - are 2, and parentheses are 0 so they
        // never get popped by comparison.
        Map<Character, Integer> character = new HashMap<>();//设置符号优先级的map
        character.put('(', 0);
        character.put(')', 0);
        character.put('*', 1);
        character.put('/', 1);
        character.put('+', 2);
        character.put('-', 2);
        for (String l : list) {
            if (l.equals("*") || l.equals("/") || l.equals("+") || l.equals("-") || l.equals("(") || l.equals(")")) {
                if (stack.size() == 0) {    //栈为空，则入栈
                    stack.push(l);
                    continue;
                }
                if (l.equals(")")) {
                    if (!stack.empty()) {
                        while (!stack.peek().equals("(")) {
                            list1.add(stack.pop());
                            if (stack.empty()) {
                                break;
                            }
                        }
                        if (!stack.empty() && stack.peek().equals("(")) {
                            stack.pop();
                        }
                    }
                    continue;
                }
                if (l.equals("(")) {
                    stack.push(l);
                    continue;
                }
                // Directly inside a parenthesis the operator is pushed without comparing.
                if (stack.peek().charAt(0) == '(') {
                    stack.push(l);
                } else {
                    // Pops while the top binds at least as tightly, which makes equal precedence
                    // left-associative. For "1-2+3", '+' pops '-' and the output is 1 2 - 3 +. For
                    // "2*(3+4)" the output is 2 3 4 + *.
                    if (character.get(l.charAt(0)) >= character.get(stack.peek().charAt(0))) {
                        while (character.get(l.charAt(0)) >= character.get(stack.peek().charAt(0))) {
                            list1.add(stack.pop());
                            // Popping stops at '(' or an empty stack, so an open parenthesis is
                            // only removed by ')'.
                            if (stack.empty() || stack.peek().equals("(")) {
                                break;
                            }
                        }
                        stack.push(l);
                    } else {
                        stack.push(l);
                    }
                }
            } else {
                list1.add(l);
            }
        }
        // Operators still on the stack go to the output in stack order.
        while (!stack.empty()) {
            list1.add(stack.pop());
        }
        return list1;
    }

    /**
     * 后缀计算
     * @param list
     * @return
     */
    public static String Cal(ArrayList<String> list) {
        int size = list.size(); //用来表示后缀式的list的大小
        String[] array = new String[size];
        //把list中的字符串都装到array[]当中
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String a = array[i];
            // j is read before the removals. The first remove(j-2) takes the left operand, and the
            // right operand then shifts into j-2, so subtraction and division compute left op
            // right.
            int j = list1.size();
            switch (a) {
                case "+":
                    list1.add(new BigDecimal(list1.remove(j - 2)).add(new BigDecimal(list1.remove(j - 2))).stripTrailingZeros().toString());
                    break;

                case "-":
                    list1.add(new BigDecimal(list1.remove(j - 2)).subtract(new BigDecimal(list1.remove(j - 2))).stripTrailingZeros().toString());
                    break;
                case "*":
                    list1.add(new BigDecimal(list1.remove(j - 2)).multiply(new BigDecimal(list1.remove(j - 2))).stripTrailingZeros().toString());
                    break;
                case "/":
                    //会去除末尾的0，如 12.50 结果为 12.5
                    list1.add(new BigDecimal(list1.remove(j - 2)).divide(new BigDecimal(list1.remove(j - 2)), 10, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toString());
                    break;
                default:
                    list1.add(a);
            }
        }
        //计算异常
        if (list1.size() != 1) return I18nUtils.getString(R.string.yun_suan_shi_bai);
        // Results under 30 characters are printed without an exponent, so "1E+3" becomes "1000".
        // Longer ones go through Double and may print in exponent form.
        if (list1.get(0).length() < 30) {
            return new BigDecimal(list1.get(0)).toPlainString();
        } else {
            return String.valueOf(Double.valueOf(list1.get(0)));
        }
    }

}
