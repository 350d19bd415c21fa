/*
 * Holds the input logic behind RecycleDialog: keypad keys are inserted into whichever field was
 * last tapped, every text change is checked against a decimal-places limit and re-prices the
 * total, and the confirm button is debounced and needs both fields filled. The current field and
 * its limit are shared state: tapping price sets 2 decimals, tapping weight sets 3. The total is
 * kept as a whole number of cents in totalAmt and shown formatted in the total view.
 */
package com.talvatia.pay.dialog.views.recycledialog;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.utils.DialogLogUtil;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class RecyclePresenter {
	private static final String TAG = "RecyclePresenter";
	private RecycleViewHelp recycleViewHelp;
	private String minNumber  = "";
	private String maxNumber  = "";
	/** 小数位数限制*/
	private int decimalDigits = 2;

	/** 总价 小数后两位有效,乘以100后的整数*/
	private long totalAmt = 0;
	/**  用户输入的重量*/
	private String weightStr="";
	/**  用户输入的单价*/
	private String priceStr="";

	public RecyclePresenter(RecycleViewHelp recycleViewHelp) {
		this.recycleViewHelp = recycleViewHelp;
	}

	/**
	 * 处理单价输入框点击事件
	 * @param v
	 */
    public void handleClickPriceEt(EditText v) {
        recycleViewHelp.setEtCurrentShow(v);
        decimalDigits = 2;
    }

	/**
	 * 处理重量输入框点击事件
	 * @param v
	 */
    public void handleClickWeightEt(EditText v) {
        recycleViewHelp.setEtCurrentShow(v);
        decimalDigits = 3;
    }

	/**
	 * 处理关闭按钮点击事件
	 */
    public void handleClickCloseIv() {
        recycleViewHelp.getRecycleDialog().dismiss();
    }

	/**
	 * 处理键盘点击事件
	 * @param position
	 */
    public void handleClickKeyBoardGv(int position) {
        // The position must exist in the helper's map and hold a String key, or the cast fails.
        handleInputEvent((String) recycleViewHelp.getMaps().get(position));
    }


	/**
	 * 输入的字符拼接处理
	 * @param inputStr 输入的字符
	 */
	private void handleInputEvent(String inputStr) {
		String s = recycleViewHelp.getEtCurrentShow().getText().toString().trim();
		StringBuffer sb = new StringBuffer(s);
		// Keys go in at the cursor read here; setText then fires the text watcher, which validates
		// and moves the cursor to the end.
		int cursor = recycleViewHelp.getEtCurrentShow().getSelectionStart();
		switch (inputStr) {
			case "00":
				if (!"".equals(sb.toString())) {
					sb.insert(cursor, "00");        //不允许以0开头
				}
				break;
			case "0":
				sb.insert(cursor, "0");
				break;
			case ".":
				// A dot is added only once and never into an empty field, so the keypad cannot
				// start a value with ".".
				if (!sb.toString().contains(".") && !"".equals(sb.toString())) {
					sb.insert(cursor, ".");
				}
				break;
			default:
				sb.insert(cursor, inputStr);
				break;
		}
		String s1 = sb.toString();
		recycleViewHelp.getEtCurrentShow().setText(s1);
	}

	/**
	 * 处理删除按钮点击事件
	 */
    public void handleClickDeleteBtn() {
        //进行字符删除操作
        String s = recycleViewHelp.getEtCurrentShow().getText().toString().trim();
        int len = s.length();
        StringBuffer sb = new StringBuffer(s);
        if (len > 0) {
            // Deletion always removes the last character, not the one before the cursor; a lone
            // "-" left behind is cleared as well.
            String s1 = sb.delete(len - 1, len).toString();
            s1 = (s1!=null&&s1.equals("-")) ? "" : s1;
            recycleViewHelp.getEtCurrentShow().setText(s1);
        }
    }

	/**
	 * 处理对话框的确定按钮点击事件
	 */
    public void handleConfirmButtonClick() {
        // isFastClick returns false when less than 500 ms passed since its last call, so a quick
        // second tap is ignored; its timestamp is static and shared with every other caller of
        // Tools.
        if(!Tools.isFastClick(500)){
            return ;
        }
        String price = recycleViewHelp.getPriceEt().getText().toString().trim();
        String weight = recycleViewHelp.getWeightEt().getText().toString().trim();
        // Price is checked before weight; the empty field is made current with its decimal limit
        // so keypad input lands there.
        if (TextUtils.isEmpty(price)){
            handleClickPriceEt(recycleViewHelp.getPriceEt());
            Toast.makeText(recycleViewHelp.getRecycleDialog().getContext(), I18nUtils.getString(R.string.qing_shu_ru_dan_jia), Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(weight)){
            handleClickWeightEt(recycleViewHelp.getWeightEt());
            Toast.makeText(recycleViewHelp.getRecycleDialog().getContext(), I18nUtils.getString(R.string.qing_shu_ru_zhong_liang), Toast.LENGTH_LONG).show();
            return;
        }
        // Without a confirm listener the dialog just closes, and dismiss then fires the cancel
        // listener.
        if(recycleViewHelp.getRecycleDialog().getConfirmClickListener() != null) {
            recycleViewHelp.getRecycleDialog().getConfirmClickListener().onClick(recycleViewHelp.getRecycleDialog());
        }else{
            recycleViewHelp.getRecycleDialog().dismiss();
        }

    }

	/**
	 * 处理文本的textChanged事件
	 * @param editText
	 * @param s
	 */
	public void handleAfterTextChanged(EditText editText, Editable s) {
		DialogLogUtil.d("afterTextChanged()>s=" + s + " editText=" + editText);
		try {
			String curText = "" +s;
			if(!TextUtils.isEmpty(s) && s.length() > 0){
				// If the new text breaks a limit its last character is dropped; setText re-enters
				// this method with the shorter text, which is checked again. Example with 2
				// decimals: "1.234" becomes "1.23".
				if(!canInput(s.toString())){
					curText = ""+ s.subSequence(0, s.length()-1);
					editText.setText(curText);

				}
			}

			if(!TextUtils.isEmpty(curText)){
				// Keeps the cursor at the end after every change.
				editText.setSelection(curText.length());
			}
			calAllPrice();
		} catch (Exception e) {
			// Failures are printed and swallowed rather than passed to the watcher's caller.
			e.printStackTrace();
		}
	}

	/**
	 * 计算总价
	 */
	private void calAllPrice() {
		priceStr = recycleViewHelp.getPriceEt().getText().toString().trim();
		weightStr = recycleViewHelp.getWeightEt().getText().toString().trim();
		double price=0.00;
		double weight=0.00;
		try {
			// If a value does not parse, such as an empty field, the exception is printed and
			// unparsed values stay 0; weight is not read when price fails, so the total becomes 0.
			price = Double.parseDouble(priceStr);
			weight = Double.parseDouble(weightStr);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		DialogLogUtil.i("price:" + price);
		DialogLogUtil.i("weight:"+ weight);

		// Price is scaled to cents and multiplied by weight; precision 0 means unlimited, so the
		// product is exact and the rounding mode never applies. Example: 12.5 × 100 × 0.333 =
		// 416.25.
		BigDecimal allPrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(100)).multiply(BigDecimal.valueOf(weight),new MathContext(0, RoundingMode.valueOf(5)));

		// longValue drops the fraction, so 416.25 becomes 416 cents.
		totalAmt = allPrice.longValue();

		// Shown in currency units with at most two decimals: 416 gives "4.16", 500 gives "5".
		String s = new DecimalFormat("0.##").format(allPrice.longValue()/100.00);

        recycleViewHelp.getAllPriceTv().setText(I18nUtils.getString(R.string.zong_jia_b_4)+s);
    }

	/**
	 * 处理删除按钮的长按事件
	 * @return
	 */
    public boolean handleLongClickDeleteBtn() {
        // Clears the field only when it is enabled; false is returned either way, so the long
        // press is not consumed.
        if(recycleViewHelp.getEtCurrentShow().isEnabled()) {
            recycleViewHelp.getEtCurrentShow().setText("");
        }else{
            return false;
        }
        return false;
    }

	/**
	 * 处理对话框消失事件
	 */
    public void handleDismissEvent() {
        // Runs on every dismiss, including after a confirm.
        if(recycleViewHelp.getRecycleDialog().getCancelClickListener() != null) {
            recycleViewHelp.getRecycleDialog().getCancelClickListener().onClick(recycleViewHelp.getRecycleDialog());
        }
    }

	//检查输入的数字范围
	private boolean canInput(String cur) throws Exception{
		DialogLogUtil.d("RecyclePresenter","minNumber= "+minNumber+" maxNumber= "+maxNumber+" cur= "+cur);

		// Rejects more fractional digits than decimalDigits allows: with 2, "1.23" passes and
		// "1.234" fails.
		if(cur.contains(".")){
			int decLen =	cur.indexOf(".") + 1;
			if(cur.length() - decLen >= (decimalDigits + 1)){
				return false;
			}
		}
		// The upper bound applies only when maxNumber is non-empty, and it starts empty here.
		return !(!TextUtils.isEmpty(maxNumber) && Double.parseDouble(cur) > Double.parseDouble(maxNumber));
	}

	/** 获取待支付总价,最小货币单位为1分钱*/
    public long getTotalAmt() {
        // Reflects the last recalculation, truncated to whole cents.
        return totalAmt;
    }

	/** 获取用户输入的重量,3位小数*/
    public String getWeightStr() {
        // Like the price string, this is the trimmed field text captured at the last
        // recalculation, not read live.
        return weightStr;
    }

	/** 获取用户输入的单价*/
    public String getPriceStr() {
        return priceStr;
    }

}
