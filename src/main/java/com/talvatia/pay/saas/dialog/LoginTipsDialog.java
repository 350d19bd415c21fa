/*
 * Shows a login notice that cannot be cancelled and can only be closed with its single acknowledge
 * button. The text depends on the type passed to the constructor. The message strings are resolved
 * when the object is built. onCreate then binds the views, sizes the window to wrap its content,
 * and uses the type to pick the text and whether the extra lines appear.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class LoginTipsDialog extends Dialog {

    public static final int FY_PAD_DC_ONLY_HEAVY = 1;
    public static final int FY_PAD_DC_MAX_DEVICE = 2;
    /**
     * Both strings are looked up once, as field initializers during construction, so a language
     * change made after the dialog is created does not reach them.
     */
    String heavyTips = I18nUtils.getString(R.string.mu_qian_zhi_zhi_chi_men_dian_jing_ying_mo_shi_wei_bzhong_can);
    String deviceTips =  I18nUtils.getString(R.string.dang_qian_yi_da_dao_zui_da_she_bei_xian_e_nqing_lian_xi_ye_wu_yuan_zeng_jia_she_bei_e_du);
    private Context context;
    private TextView tv_content;
    private TextView tv_heavy_des1;
    private TextView tv_heavy_des2;
    private TextView tv_iknow;
    private int type;

    public LoginTipsDialog(Context context, int type) {
        super(context, R.style.customDialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_login_tips);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        tv_content = findViewById(R.id.tv_content);
        tv_heavy_des1 = findViewById(R.id.tv_heavy_des1);
        tv_heavy_des2 = findViewById(R.id.tv_heavy_des2);
        tv_iknow = findViewById(R.id.tv_iknow);

        // Only FY_PAD_DC_ONLY_HEAVY shows the heavy-mode text and the two extra description lines.
        // Any other value, whether FY_PAD_DC_MAX_DEVICE or not, gets the device-limit text with
        // those lines hidden.
        if (type == FY_PAD_DC_ONLY_HEAVY) {
            tv_content.setText(heavyTips);
            tv_heavy_des1.setVisibility(View.VISIBLE);
            tv_heavy_des2.setVisibility(View.VISIBLE);
        } else {
            tv_content.setText(deviceTips);
            tv_heavy_des1.setVisibility(View.GONE);
            tv_heavy_des2.setVisibility(View.GONE);
        }

        tv_iknow.setOnClickListener((v) -> dismiss());

    }
}
