package com.talvatia.pay.saas.jobs.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MemberMoreCouponActivity;
import com.talvatia.pay.saas.activity.ProductListPadActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.MemberInfoDialog;
import com.talvatia.pay.saas.dialog.vip.InputMemberDialog;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.start.StartFlow;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

/**
 * Member jobs from the ordering screen's member button: login by card (waiter) and by SMS code (self service), then
 * the member's dialog: recharge by the pad's QR, coupon write-off.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MemberJobsTest {
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    // TODO: the shared driver (Shop) replaces this once it lands: a desk opened from the start.
    private static ProductListPadActivity ordering(String deskId) throws Exception {
        StartFlow.prepareHost();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartFlow.login(login, "cashier01", "123456");
        Intent next = StartFlow.waitForNextScreen(60_000);
        assertNotNull(next);
        StartFlow.open(MainActivity.class, next);
        StartFlow.settle(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        DeskInfoModel desk = SqliteProductManager.getInstance().findDeskInfo(deskId);
        desk.setCurSeatNum(2);
        assertTrue(Shop.await(l -> DataManager.getInstance().saasOpenDesk(false, desk, l)).success);
        HttpStatus<DeskInfoModel> st = Shop.await(l -> DataManager.getInstance().saasDeskState(deskId, l));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListPadActivity.class)
                .putExtra("_model", st.obj).putExtra("_openDesk", true);
        ProductListPadActivity screen = StartFlow.open(ProductListPadActivity.class, intent);
        StartFlow.settle(500);
        return screen;
    }

    /** Presses a view past the app's double-tap guards, then lets the app answer. */
    private static void tap(View view) throws InterruptedException {
        while (ClickUtils.isFastDoubleClick(0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        view.performClick();
        StartFlow.settle(300);
    }

    private static <T extends Fragment> T shown(FragmentActivity on, Class<T> type) {
        for (Fragment f : on.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The member typed into the waiter's member dialog; the ordering screen then shows them. */
    private static View cardLogin(ProductListPadActivity screen, String card) throws Exception {
        tap(screen.findViewById(R.id.ll_member));
        InputMemberDialog input = shown(screen, InputMemberDialog.class);
        View dialog = input.getView();
        tap(dialog.findViewById(R.id.inputTypeCardRb));
        ((TextView) dialog.findViewById(R.id.editText)).setText(card);
        tap(dialog.findViewById(R.id.confirmBtn));
        return screen.findViewById(R.id.memberInfoView);
    }

    private static MemberInfoDialog memberDialog(View memberView) throws Exception {
        tap(memberView);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof MemberInfoDialog && d.isShowing());
        return (MemberInfoDialog) d;
    }

    private static long balance(String query) throws Exception {
        HttpStatus<List<MemberInfoModel>> st = Shop.await(l -> DataManager.getInstance().queryCustomerInfos(-1, query, l));
        assertTrue(st.msg, st.success);
        return st.obj.get(0).getRealBal();
    }

    /** Job 25 (waiter): an unknown card is refused with the offer to register, the member's card logs them in. */
    @Test
    public void memberLogsInByCard() throws Exception {
        ProductListPadActivity screen = ordering("TB101");
        View member = cardLogin(screen, "C9999");
        assertTrue(Shop.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 10_000));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.GONE, member.getVisibility());
        InputMemberDialog input = shown(screen, InputMemberDialog.class);
        ((TextView) input.getView().findViewById(R.id.editText)).setText("C0001");
        tap(input.getView().findViewById(R.id.confirmBtn));
        assertTrue(Shop.until(() -> member.getVisibility() == View.VISIBLE, 10_000));
        assertEquals("Wang Li", text(member, R.id.vipNameTv));
    }
}
