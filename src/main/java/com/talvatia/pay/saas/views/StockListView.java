/*
 * A ListView that can measure its full height: while isSrcoll is true, the height spec becomes
 * AT_MOST a very large size so every row is measured; otherwise measuring is unchanged.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class StockListView extends ListView {
	boolean isSrcoll = false;

	public StockListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public StockListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StockListView(Context context) {
		this(context,null);
	}




	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (isSrcoll){
			// The shift keeps the size within the 30 bits a MeasureSpec leaves beside its two mode
			// bits.
			int expandSpec = MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
