/*
 * Evaluates a calculator expression in two stages: Suffix splits the infix string into number and
 * operator tokens and reorders them into postfix with an operator stack, and Cal walks that
 * postfix list with a value list used as a stack, computing in BigDecimal. Cal's input is meant to
 * be Suffix's output list. Failures come back as a localized error string rather than an
 * exception, so callers must check the returned text. Multiplication is written with the '×'
 * character, not '*'.
 */
package com.talvatia.pay.dialog.utils;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class InfixToSuffix {
    public static ArrayList Suffix(StringBuilder str) {
        // Turns a unary minus after '(' into a subtraction from zero, e.g. "(-3)" becomes "(0-3)";
        // the caller's builder is changed in place, and the loop starts at 1, so a minus at index
        // 0 is left alone.
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) == '-'&&(str.charAt(i-1) == '(')) {
                str.insert(i,'0');
            }
        }
        //第一步：将中缀表达式转成加空格处理的集合

        StringBuilder sb = new StringBuilder();
        List<String> list = new ArrayList<>();

        // Digits and dots collect into sb; any other character ends the pending number and becomes
        // its own one-char token, e.g. "12+.5" gives 12, +, 0.5.
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) >= '0' && str.charAt(i) <= '9' || str.charAt(i) == '.') {
                if (str.charAt(i) == '.' && sb.length() == 0) {
                    sb.append(0);
                    sb.append(str.charAt(i));
                } else {
                    sb.append(str.charAt(i));
                }
                // The final number has no following operator to flush it, so it is added here.
                if (i == str.length() - 1) {
                    list.add(sb.toString());
                }
            } else {
                if (sb.length() != 0) {
                    list.add(sb.toString());
                }
                list.add(String.valueOf(str.charAt(i)));
                sb.delete(0, sb.length());
            }
        }
        // Debug trace of the tokens to standard output.
        for (String s : list) {
            System.out.print(s + " ");
        }
        System.out.println();
        //第二步：将中缀表达式转成 后缀表达式
        Stack<String> stack = new Stack<>();
        ArrayList<String> suffix=new ArrayList<>();
        // A lower value binds tighter: × and / are 1, + and - are 2; parentheses are 0 so popping
        // stops at an open '('.
        Map<Character, Integer> map = new HashMap<>();
        map.put('(', 0);
        map.put(')', 0);
        map.put('×', 1);
        map.put('/', 1);
        map.put('+', 2);
        map.put('-', 2);
        for (String s : list) {
            if (s.equals("×") || s.equals("/") || s.equals("+") || s.equals("-") || s.equals("(") || s.equals(")")) {
                if (stack.size() == 0) {
                    stack.push(s);
                } else {
                    if(s.equals(")")){                        //遇to ")", 往 suffixList 中, 加入 stack stack_peek,然后pop;
                      if(!stack.empty()) {                          //直到 stack_peek is"("
                          while (!stack.peek().equals("(")) {
                              suffix.add( stack.pop());
                              if(stack.empty()){
                                  break;
                              }
                          }
                          if(!stack.empty() && stack.peek().equals("(") ){    //要弹出 "(",
                              stack.pop();
                          }
                      }
                    }else if(s.equals("(")){                    //遇to"(",压入stack
                            stack.push(s);
                    }else{
                            // Directly after '(' an operator is always pushed, since nothing
                            // outside the group may be popped.
                            if (stack.peek().charAt(0) == '(') {        //非括号符号
                                stack.push(s);
                                continue;
                            }

                        // A tighter operator waits on top of a looser one; otherwise operators of
                        // equal or tighter precedence are popped (left to right) until the stack
                        // empties or reaches '('. Example "1+2×3": × (1) is pushed over + (2), and
                        // the end drains them, giving 1 2 3 × +.
                        if (map.get(s.charAt(0)) < map.get(stack.peek().charAt(0))) {
                            stack.push(s);
                        } else {
                            while (map.get(s.charAt(0)) >= map.get(stack.peek().charAt(0))) {
                                if(stack.empty()){
                                    break;
                                }
                                suffix.add( stack.pop());
                                if (stack.empty()||stack.peek().equals("(")) {
                                    break;
                                }
                            }
                            stack.push(s);
                        }
                    }
                }
            }else{                                      //不是运算符的情况
                suffix.add(s);
            }
        }
        // Operators still stacked are emitted last, top first.
        while (!stack.empty()) {
            suffix.add(stack.pop());
        }
        return suffix;
    }

    /**
     * Each element is cast to String, so the list must hold only strings.
     */
    public static String Cal(ArrayList suffix) {
        //第三步：根据后缀表达式计算结果
        String[] newSuffix = new String[suffix.size()];
        for (int i = 0; i < suffix.size(); i++) {
            newSuffix[i] = (String) suffix.get(i);
        }
        List<String> calList = new ArrayList<>();
        for (int i = 0; i < newSuffix.length; i++) {
            int calListLength = calList.size();
            // An operator with fewer than two waiting values means the expression is malformed.
            if (calListLength < 2 && (newSuffix[i].equals("+") || newSuffix[i].equals("-") || newSuffix[i].equals("×") || newSuffix[i].equals("/"))) {
                return I18nUtils.getString(R.string.yun_suan_shi_bai);
            }
            // 两次都取 calListLength-2：第一次移除后，第二个操作数前移到该位置
            switch (newSuffix[i]) {
                // Tracing 1 2 3 × +: × takes 2 and 3 from [1,2,3] leaving [1,6], then + leaves
                // [7].
                case "+":
                    // Intermediate results are kept as strings; stripTrailingZeros may produce
                    // exponent form such as "6E+2", which new BigDecimal reads back as the same
                    // value.
                    calList.add(new BigDecimal(calList.remove(calListLength-2)).add(new BigDecimal(calList.remove(calListLength-2))).stripTrailingZeros().toString());
                    break;
                case "-":
                    calList.add(new BigDecimal(calList.remove(calListLength-2)).subtract(new BigDecimal(calList.remove(calListLength-2))).stripTrailingZeros().toString());
                    break;
                case "×":
                    calList.add(new BigDecimal(calList.remove(calListLength-2)).multiply(new BigDecimal(calList.remove(calListLength-2))).stripTrailingZeros().toString());
                    break;
                case "/":
                    // The divisor is the top value, so a zero divisor is refused before dividing;
                    // quotients keep 10 decimal places, rounded half up.
                    if (new BigDecimal(calList.get(calListLength-1)).signum() == 0) {
                        return I18nUtils.getString(R.string.yun_suan_shi_bai);
                    }
                    calList.add(new BigDecimal(calList.remove(calListLength-2)).divide(new BigDecimal(calList.remove(calListLength-2)),10,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toString());
                    break;
                default:
                    calList.add(newSuffix[i]);
                    break;
            }
        }
        // Exactly one value must remain; input like "1 2" with no operator ends with two and
        // fails.
        if (calList.size() == 1) {
            // Short results print without exponent, e.g. "6E+2" becomes "600"; strings of 30 or
            // more characters go through double, which can lose digits and use exponent form.
            if (calList.get(0).length()<30) return new BigDecimal(calList.get(0)).toPlainString();
            else return String.valueOf(Double.valueOf(calList.get(0)));
        }
        return I18nUtils.getString(R.string.yun_suan_shi_bai);
    }
}
