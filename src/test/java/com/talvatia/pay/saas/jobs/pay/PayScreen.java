package com.talvatia.pay.saas.jobs.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.PayOrderActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.rules.ExternalResource;

import java.time.Duration;

/** The pay tests' shared part: the stand-in server, and the pay screen of a table order with the steps taken on it. */
public abstract class PayScreen {
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /** Home: the desk bound and opened for 2, Dan Dan Noodles 22.00, Pork Dumplings 16.00 and any more dishes ordered, then Settlement. */
    static PayOrderActivity open(String desk, String... more) throws Exception {
        ProductListPadActivity order = Shop.table(desk, 2);
        Shop.addDish(order, "Dan Dan Noodles");
        Shop.addDish(order, "Pork Dumplings (6)");
        for (String dish : more) {
            Shop.addDish(order, dish);
        }
        Shop.bottom(order);
        Intent settlement = Shop.bottom(order);
        assertNotNull(((TextView) order.findViewById(R.id.tv_shop_car_des)).getText() + ": " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), settlement);
        PayOrderActivity pay = StartFlow.open(PayOrderActivity.class, settlement);
        StartFlow.settle(1000);
        assertFalse(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), pay.isFinishing());
        return pay;
    }

    static void payBy(PayOrderActivity pay, int name) {
        payBy(pay, I18nUtils.getString(name));
    }

    /** Taps the pay type of that name in the pay screen's grid (an item tap: past the double-tap guard first). */
    static void payBy(PayOrderActivity pay, String name) {
        View item = Shop.text(pay.findViewById(R.id.payTypeGridView), name);
        assertNotNull(name, item);
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        while (ClickUtils.isFastDoubleClick(0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AdapterView<?> grid = (AdapterView<?>) item.getParent();
        int at = grid.getPositionForView(item);
        grid.performItemClick(item, at, at);
    }

    /** Chooses a pay type, types the keys on the amount dialog it opens; returns the dialog. */
    static View keys(PayOrderActivity pay, int payType, int... keys) throws InterruptedException {
        payBy(pay, payType);
        StartFlow.settle(1000);
        return type(Shop.top(), keys);
    }

    /** Types the keys (their ids) on a dialog's number keyboard. */
    static View type(View dialog, int... keys) {
        for (int key : keys) {
            Shop.tap(dialog.findViewById(key));
        }
        return dialog;
    }

    static String text(View on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    static OrderModel serverOrder(PayOrderActivity pay) {
        return DataManager.getInstance().getOrderInfo(pay.getIntent().getStringExtra("_index")).obj;
    }
}
