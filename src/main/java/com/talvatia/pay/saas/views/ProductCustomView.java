/*
 * Renders one product cell for a pad menu grid. The constructors inflate a fixed layout and bind
 * its child views once, and setProductData then fills the name, image, price, member price, stock
 * state, spec or quantity controls, package tag, corner mark, labels and ordered count from a
 * ProductModel, reading cart counts from the shared ShopCartManager. Taps on the cell's parts go
 * through one click handler, which passes section, position, index and the tapped view to an
 * OnListViewItemMultiClickListener, so the caller tells actions apart by view id. Several
 * visibilities are reset to GONE before being decided, so a later call with another model does not
 * keep the earlier state for those views.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.GoodsLabelOrMarkModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ColorUtil;
import com.talvatia.pay.saas.utils.ProductImageUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.view.CustomBgTextView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Acts only as a container: all visible content lives in the single inflated child itemView.
 */
public class ProductCustomView extends LinearLayout {

	View itemView;
	View rl_product_info;
	RoundImageView iv_product;
	ImageView img_close;
	TextView tv_name;
	CustomBgTextView tv_subscript;
	View llLabel;// 商品标签
	ProductLabelView product_label_view;
	TextView orderedCount;// 已点数量
	TextView tv_price;
	LinearLayout ll_member_price;
	TextView tv_member_price;
	RelativeLayout rl_choice_spec;// 选规格
	TextView tv_choice_spec;
	TextView tv_choice_spec_count;
	RelativeLayout rl_choice_num;// 选数量
	ImageView iv_product_reduce;
	TextView tv_buy_product_num;
	ImageView iv_product_add;
	TextView tv_sell_over;
	View view_sell_out_bg;
	FlexboxLayout ll_tag;
	TextView discountTypeTv;// 打折文字
	TextView promotionTv;
	/**
	 * Set once the enlarged text sizes have been applied, so they are applied once per instance;
	 * it is never cleared, so the sizes stay large on later calls even when isBigProduct is false.
	 */
	boolean hasSetSize = false;

	public ProductCustomView(Context context) {

		this(context, null);
	}

	/**
	 * A cell whose product picture is hidden.
	 */
	public ProductCustomView(Context context, boolean noImage) {

		this(context, null);
		// The full constructor has already run init, so iv_product is bound by the time it is
		// hidden here.
		if (noImage) {
			iv_product.setVisibility(GONE);
		}
	}

	public ProductCustomView(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public ProductCustomView(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		// Running init from the constructor chain binds every view field before any caller can
		// reach setProductData.
		init();
	}

	void init() {

		// With a null root the XML root's layout params are dropped, and addView gives the child
		// this LinearLayout's default params instead.
		itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_view_product_pad, null);
		addView(itemView);

		rl_product_info = itemView.findViewById(R.id.rl_product_info);
		iv_product = itemView.findViewById(R.id.iv_product);
		img_close = itemView.findViewById(R.id.img_close);
		tv_name = itemView.findViewById(R.id.tv_name);
		ll_tag = itemView.findViewById(R.id.ll_tag);
		tv_subscript = itemView.findViewById(R.id.tv_subscript);

		product_label_view = itemView.findViewById(R.id.product_label_view);
		orderedCount = itemView.findViewById(R.id.orderedCount);
		tv_price = itemView.findViewById(R.id.tv_price);
		llLabel = itemView.findViewById(R.id.llLabel);
		ll_member_price = itemView.findViewById(R.id.ll_member_price);
		tv_member_price = itemView.findViewById(R.id.tv_member_price);
		rl_choice_spec = itemView.findViewById(R.id.rl_choice_spec);
		tv_choice_spec = itemView.findViewById(R.id.tv_choice_spec);
		tv_choice_spec_count = itemView.findViewById(R.id.tv_choice_spec_count);
		rl_choice_num = itemView.findViewById(R.id.rl_choice_num);
		iv_product_reduce = itemView.findViewById(R.id.iv_product_reduce);
		tv_buy_product_num = itemView.findViewById(R.id.tv_buy_product_num);
		iv_product_add = itemView.findViewById(R.id.iv_product_add);
		tv_sell_over = itemView.findViewById(R.id.tv_sell_over);
		view_sell_out_bg = itemView.findViewById(R.id.view_sell_out_bg);
		discountTypeTv = itemView.findViewById(R.id.discountTypeTv);
		promotionTv = itemView.findViewById(R.id.promotionTv);
	}

	/**
	 * isBigProduct controls the close button and the enlarged text, showStyle and index go to the
	 * image helper, and section, position and index are passed back unchanged in every callback.
	 */
	public void setProductData(final boolean isBigProduct, final int showStyle, final ProductModel model, final int section, final int position, final int index, View.OnClickListener
			onClickListener, final OnListViewItemMultiClickListener onItemClickListener) {

		View.OnClickListener onItemViewClick = new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// 点击商品信息区域时，仅在可选规格时按选规格处理
				if (view.getId() == rl_product_info.getId()) {
					if (rl_choice_spec.getVisibility() == View.VISIBLE) {
						// A tap on the info area of a product with selectable specs is reported as
						// a tap on tv_choice_spec; for a plain product it returns without a
						// callback.
						view = tv_choice_spec;
					} else {
						return;
					}
				}
				// With a null listener, taps are ignored.
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(section, position, index, view);
				}
			}
		};

		if (isBigProduct) {
			img_close.setVisibility(View.VISIBLE);
		} else {
			img_close.setVisibility(View.GONE);
		}

		// All of these share one handler, so the listener has to branch on view.getId() to tell
		// close, add, reduce, spec and the other actions apart.
		rl_product_info.setOnClickListener(onItemViewClick);
		img_close.setOnClickListener(onItemViewClick);
		iv_product.setOnClickListener(onItemViewClick);
		iv_product_add.setOnClickListener(onItemViewClick);
		iv_product_reduce.setOnClickListener(onItemViewClick);
		tv_choice_spec.setOnClickListener(onItemViewClick);
		tv_name.setOnClickListener(onItemViewClick);
		tv_price.setOnClickListener(onItemViewClick);
		ll_member_price.setOnClickListener(onItemViewClick);

		// Only the up event triggers the callback, so one tap delivers it once.
		// Returning true consumes the events, so the count text never handles the touch itself.
		tv_buy_product_num.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {

				if (onItemClickListener != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
					onItemClickListener.onItemInputCountClick(section, position, index);
				}
				return true;
			}
		});

		// Needs the global big-name setting, big mode and a first call on this instance. The int
		// arguments widen to float, so every size here is in sp.
		if (SettingConst.isBigGoodsName && !hasSetSize && isBigProduct) {
			hasSetSize = true;
			tv_name.setTextSize(26f);
			tv_sell_over.setTextSize(24f);
			tv_choice_spec.setTextSize(20);
			tv_member_price.setTextSize(18f);
			tv_buy_product_num.setTextSize(20);
			tv_choice_spec_count.setTextSize(15);
		}

		// 商品名称
		String name = model.getGoodsName();
		// Weighed goods get a scale symbol in front of their name.
		if (model.isWeighGoods()) {
			name = "⚖" + name;
		}
		tv_name.setText(name);

		ProductImageUtil.showProductImgView(showStyle, index, model, iv_product);

		// 会员商品价
		ll_member_price.setVisibility(View.GONE);
		// The member price row starts hidden and the normal price visible; only the branch below
		// can show the member row.
		tv_price.setVisibility(View.VISIBLE);

		// Price-changeable products get black price text and never show the member price row.
		if (model.isChangePriceProduct()) {
			tv_price.setTextColor(Color.parseColor("#000000"));
		} else {
			// The user model is checked for null before use, so no logged-in user means no member
			// price.
			if (!SettingConst.HIDE_MEMBER_PRICE && LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isShowMemberPrice() && model.hasMemberPrice()) {
				ll_member_price.setVisibility(View.VISIBLE);

				tv_member_price.setText(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));

				// With both a member price and points, the text becomes the formatted price, "+",
				// the points and the points word (for example price, then "+20", then the word).
				// With only a price it is just the formatted price. Either way it replaces the
				// text set just above.
				StringBuilder sb = new StringBuilder();
				if (model.hasMemberPrice() && model.hasMemberPoint()) {
					sb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice())).append(
							"+").append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
					tv_member_price.setText(sb.toString());
				} else if (model.hasMemberPrice()) {
					sb.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
					tv_member_price.setText(sb.toString());
				} else if (model.hasMemberPoint()) {
					sb.append(model.getMemberPoints()).append(I18nUtils.getString(R.string.ji_fen));
					tv_member_price.setText(sb.toString());
				}
			} else {
				model.getPrice();
			}
		}

		// The main price text comes from ProductUtils whichever member price branch ran.
		CharSequence priceText = ProductUtils.showItemPriceText(model);
		tv_price.setText(priceText);

		// 库存显示
		boolean isSellOver = false;
		// For a parent product, the stock and whether any child is on sale both come from the
		// database lookup.
		double stockCount = model.getGoodsCount();// 库存
		boolean hasChildSell = false;// 是否有子商品在售一种
		if (model.isParentProduct()) {
			Pair<Boolean, Double> findParentProductStockCount = SqliteProductManager.getInstance
					().findParentProductStockCount(model);
			hasChildSell = findParentProductStockCount.first;
			stockCount = findParentProductStockCount.second;
		} else {
			hasChildSell = true;
		}
		// hasChildSell is true for every non-parent product, so the stock clause can only mark
		// parent products. Example: a parent that does not allow overselling, is take-self, has
		// stock 0 and no child on sale is sold out. A plain product is sold out only through
		// isNotSell.
		if ((!model.isOverSold() && model.isTakeSelf() && stockCount <= 0 && !hasChildSell) || model
				.isNotSell()) {
			isSellOver = true;
		}
		// Sold out hides both the spec and quantity controls and shows the sold-out text over a
		// background overlay.
		if (isSellOver) {
			rl_choice_num.setVisibility(View.GONE);
			rl_choice_spec.setVisibility(View.GONE);
			tv_sell_over.setVisibility(View.VISIBLE);
			view_sell_out_bg.setVisibility(View.VISIBLE);
		} else {
			tv_sell_over.setVisibility(View.GONE);
			view_sell_out_bg.setVisibility(View.GONE);
			// Both controls are hidden first, then exactly one of them is shown below.
			rl_choice_num.setVisibility(View.GONE);
			rl_choice_spec.setVisibility(View.GONE);
			// 规格
			boolean hasSpec = model.isHasSpecRelate() || model.isParentProduct();
			if (hasSpec) {
				// Parent products get one prompt string and products with spec relations get
				// another.
				if (model.isParentProduct()) {
					tv_choice_spec.setText(I18nUtils.getString(R.string.xuan_gui_ge));
				} else {
					tv_choice_spec.setText(I18nUtils.getString(R.string.xuan_shu_xing));
				}
				rl_choice_num.setVisibility(View.GONE);
				rl_choice_spec.setVisibility(View.VISIBLE);
			} else {
				rl_choice_spec.setVisibility(View.GONE);
				rl_choice_num.setVisibility(View.VISIBLE);
			}
			// The two flags are passed to the cart manager as they are. The result is the quantity
			// of this product id already in the cart.
			double buyNum = ShopCartManager.getInstance().getCountByProductId(model.getId(), true, false);// 购物车购买数量
			// Example: a count of 2 on a spec product shows a "2" badge on the spec button; on a
			// plain product it shows the reduce button and the number between reduce and add.
			if (buyNum > 0) {// 购物车有改商品
				if (hasSpec) {
					tv_choice_spec_count.setText(StringHelp.formatDoubleCount(buyNum));
					tv_choice_spec_count.setVisibility(View.VISIBLE);
				} else {
					iv_product_reduce.setVisibility(View.VISIBLE);
					tv_buy_product_num.setVisibility(View.VISIBLE);
					tv_buy_product_num.setText(StringHelp.formatDoubleCount(buyNum));
					tv_choice_spec_count.setVisibility(View.GONE);
				}
			} else {
				// With nothing in the cart, only the add button remains in the quantity control.
				iv_product_reduce.setVisibility(View.GONE);
				tv_buy_product_num.setVisibility(View.GONE);
				tv_choice_spec_count.setVisibility(View.GONE);
			}
		}

		// The tag and the promotion text are cleared on every call; only packages show the tag
		// again.
		discountTypeTv.setVisibility(View.GONE);
		promotionTv.setVisibility(GONE);
		promotionTv.setText("");
		if (model.isPackage()) {// 套餐
			discountTypeTv.setText(I18nUtils.getString(R.string.order_print_tag_tao));
			discountTypeTv.setVisibility(View.VISIBLE);
		} else {
			discountTypeTv.setVisibility(View.GONE);
		}

		// Parsed before the mark and label getters are read below.
		model.parseLabelsMarksJSON();
		tv_subscript.setVisibility((model.getGoodsMark() != null) ? VISIBLE : GONE);
		if (model.getGoodsMark() != null) {
			GoodsLabelOrMarkModel goodsMark = model.getGoodsMark();
			tv_subscript.setText(goodsMark.getLabelName());
			// Only the first and last corner arguments get a 6dp radius; the other two are square.
			tv_subscript.setCornerRadius(SizeUtils.dp2px(6f), 0, 0, SizeUtils.dp2px(6f));
			// An empty color string leaves the view's current color unchanged.
			if (!StringUtil.isEmpty(goodsMark.getFontColor())) {
				tv_subscript.setTextColor(ColorUtil.getShowColor(goodsMark.getFontColor()));
			}
			if (!StringUtil.isEmpty(goodsMark.getBackColor())) {
				tv_subscript.setBackgroundColor(ColorUtil.getShowColor(goodsMark.getBackColor()));
			}
			if (!StringUtil.isEmpty(goodsMark.getFrameColor())) {
				tv_subscript.setBorderColor(ColorUtil.getShowColor(goodsMark.getFrameColor()));
			}
		}

		// A null or empty label list hides the whole label row.
		if (model.getGoodsLabelList() != null && !model.getGoodsLabelList().isEmpty()) {
			llLabel.setVisibility(View.VISIBLE);
			product_label_view.setProductLabelsData(model.getGoodsLabelList());
		} else {
			llLabel.setVisibility(View.GONE);
		}

		// Looked up by goods id rather than the product id used above. The result may be null, and
		// in that case the ordered-count text is hidden just as it is for zero.
		Double orderCount = ShopCartManager.getInstance().getGoodsCountById(model.getGoodsId());
		if (orderCount != null && orderCount > 0) {
			String orderCountStr = StringHelp.formatDoubleCount(orderCount);
			orderedCount.setVisibility(View.VISIBLE);
			orderedCount.setText(I18nUtils.getString(R.string.yi_dian_b) + orderCountStr);
		} else {
			orderedCount.setVisibility(View.GONE);
		}
	}

}
