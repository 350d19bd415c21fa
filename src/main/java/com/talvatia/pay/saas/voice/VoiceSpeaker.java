/*
 * Turns order, refund, ticket, fuel-pump and printer events into ordered lists of short prompt
 * names and plays them as bundled mp3 assets. Public speak methods hand each list to a
 * single-thread executor. On that worker, start builds each asset path from an optional prefix and
 * a prompt name, then plays the first clip with MediaPlayer. The completion callback loads each
 * later clip onto the same player, while the worker blocks on a latch under the instance lock
 * until the sequence ends or fails. Opened asset descriptors are cached by path and reused across
 * calls. Customer-call messages go to online speech endpoints first and fall back to a local clip.
 */
package com.talvatia.pay.saas.voice;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton, obtained through getInstance; the executor, the descriptor cache and the
 * print-error timestamp are shared by every caller.
 */
public class VoiceSpeaker {

    private static final String TAG = "VoiceSpeaker";

    /**
     * Played with an empty prefix after each ticket's quantity, so it resolves to
     * sound/ticket.mp3.
     */
    private static final String TICKET = "ticket";
    /**
     * Becomes the first part of the asset name, e.g. "order" with "express_not_order" gives
     * sound/order_express_not_order.mp3.
     */
    public static final String PREFIX_ORDER = "order";
    /**
     * Used for amount and number clips; when a list is played with an empty prefix, this is
     * prepended to each number piece by hand as "tran_".
     */
    public static final String PREFIX_AMT = "tran";

    private static VoiceSpeaker sInstance;
    /**
     * Single worker thread, so queued playback tasks run one after another in submission order.
     */
    private ExecutorService service;
    /**
     * Mirrors the stored order_play_sound preference, defaulting to true when nothing is stored.
     */
    private boolean enableSpeaker = true;

    /**
     * Keyed by full asset path; only successfully opened descriptors are stored, and they are
     * reused on every later play of that clip.
     */
    private HashMap<String, AssetFileDescriptor> fileDescriptorHashMap = new HashMap<>(30);

    private VoiceSpeaker() {
        service = Executors.newSingleThreadExecutor();
        enableSpeaker = SharedPreferencesUtil.get("order_play_sound", true);
    }

    /**
     * Class-level lock ensures concurrent first calls create only one instance and one executor.
     */
    public static synchronized VoiceSpeaker getInstance() {
        if (sInstance == null) {
            sInstance = new VoiceSpeaker();
        }
        return sInstance;
    }


    /**
     * 快递不收单
     */
    public void speakExpressNotOrder() {
        // Queued without consulting any voice setting, unlike the product-not-confirmed prompt
        // below.
        List<String> prompts = new ArrayList<>();
        prompts.add("express_not_order");
        speak(PREFIX_ORDER, prompts);
    }

    /**
     * 商品无法确认，播放消息
     */
    public void speakOrderProductNotConfirm() {
        // Skipped entirely when the local order-voice setting is off.
        if (!SSAppConfig.getLocalConfig().isOrderVoicePlay()) {
            return;
        }
        List<String> prompts = new ArrayList<>();
        prompts.add("product_not_confirm");
        speak(PREFIX_ORDER, prompts);
    }

    /**
     * 播放订单语音
     */
    public synchronized void speak(OrderModel orderInfo) {
        // Builds a prefix and prompt list in up to three stages: a collection amount for heavy or
        // channel "01" orders, a channel prompt for other new orders, and a refund amount that
        // replaces both. Playback is queued only if a prefix was chosen and at least one prompt
        // exists.
        if (orderInfo == null) {
            return;
        }
        String prefix = null;
        List<String> prompts = new ArrayList<>();
        if (orderInfo.isHeavyOrder() || "01".equals(orderInfo.getChannelType())) {
            // Returning here also skips the refund branch below, so a heavy order announces
            // nothing while money voice is disabled.
            if (!SSAppConfig.getLocalConfig().isMoneyVoicePlay()) {
                return;
            }
            if (orderInfo.newOrderVoice) {
                prompts = new VoiceTemplate()
                        .prefix("collection")
                        .numString("" + StringHelp.formatMoneyFen(orderInfo.getPayAmt()))
                        .suffix("yuan")
                        .gen();
                prefix = VoiceSpeaker.PREFIX_AMT;
            }
        } else {
            prefix = VoiceSpeaker.PREFIX_ORDER;
            // Added before the channel prompt so it plays first: state "04", express "2" and
            // channel "02" give sound/order_express_order.mp3, then sound/order_ele_waimai.mp3.
            if (orderInfo.getOrderState().equals("04") && orderInfo.getExpressState().equals("2")) {
                prompts.add("express_order");
            }
            if (orderInfo.newOrderVoice) {
                // A fuel-pump announcement, when one applies, is queued by gasSpeaker itself and
                // ends this method, so no channel or refund prompt follows.
                if (gasSpeaker(orderInfo)) {
                    return;
                }
                String channelType = orderInfo.getChannelType();
                // Channel codes are first mapped to a small type number; any other code keeps -1
                // and falls to the default branch.
                int type = -1;
                switch (channelType) {
                    case "04":
                        type = 1;
                        break;
                    case "03":
                        type = 2;
                        break;
                    case "02":
                        type = 0;
                        break;
                }
                switch (type) {
                    case 0:
                        prompts.add("ele_waimai");
                        break;
                    case 1:
                    // Types 1 and 2 (channels "04" and "03") share the same prompt.
                    case 2:
                        prompts.add("meituan_waimai");
                        break;
                    default:
                        // For unmatched channels, isCellOrder picks between the waimai and tangshi
                        // clips.
                        if (orderInfo.isCellOrder()) {
                            prompts.add("waimai");
                        } else {
                            prompts.add("tangshi");
                        }
                        break;
                }
            }
        }
        // Because && binds tighter than ||, this reads: not a new-order voice, and either state
        // "99" or a third-party order in one of the thirdRefundStates. Any prompts built above are
        // replaced by the refund amount.
        if (!orderInfo.newOrderVoice && ("99".equals(orderInfo.getOrderState()) || orderInfo.isThirdOrder() && DataConstants.OrderStatus.thirdRefundStates.contains(orderInfo.getOrderState()))) {
            // A stored speak-state record for this order and REFUND_SPEAK decides whether the
            // refund may be announced; isCanSpeak returning false stops the method.
            SpeakStateModel stateModel = SqliteProductManager.getInstance().findSpeakState(orderInfo.getOrderNo(), DataConstants.SpeakType.REFUND_SPEAK);
            if (!SpeakStateModel.isCanSpeak(stateModel)) {
                return;
            }
            // The record is marked "1" and saved before the money-voice check. A refund skipped
            // because money voice is off is still recorded, so it will not be announced on a later
            // call.
            stateModel.setState("1");
            SqliteProductManager.getInstance().saveOrUpdateSpeakModel(stateModel);
            if (!SSAppConfig.getLocalConfig().isMoneyVoicePlay()) {
                return;
            }
            prompts = new VoiceTemplate()
                    .prefix("refund")
                    .numString("" + StringHelp.formatMoneyFen(orderInfo.getRefundAmt()))
                    .suffix("yuan")
                    .gen();
            prefix = VoiceSpeaker.PREFIX_AMT;
        }
        // The prefix stays null for heavy orders without newOrderVoice and no refund, so nothing
        // is queued for them.
        if (prefix != null && prompts.size() > 0) {
            speak(prefix, prompts);
        }
    }


    /**
     * 待确认订单语音提示
     */
    public synchronized void speakWaitConfirmOrder() {
        List<String> prompts = new ArrayList<>();
        // Reuses the same tangshi clip that announces dine-in orders.
        prompts.add("tangshi");
        speak(VoiceSpeaker.PREFIX_ORDER, prompts);
    }


    /**
     * 退单待确认语音提示
     */
    public synchronized void speakRefundConfirmOrder() {
        List<String> prompts = new ArrayList<>();
        prompts.add("refund_confirm");
        speak(VoiceSpeaker.PREFIX_ORDER, prompts);
    }


    public void orderDoneSpeaker(OrderModel orderInfo) {
        // Defaults to announcing the pickup three times.
        orderDoneSpeaker(orderInfo, 3);
    }

    /**
     * @describe 出餐完毕语音播报
     */
    public void orderDoneSpeaker(OrderModel orderInfo, int count) {
        // Zero or negative counts play nothing.
        if (count < 1) {
            return;
        }
        // The fuel-pump announcement plays once, not count times.
        if (gasSpeaker(orderInfo)) {
            return;
        }
        String mealCodeStr = orderInfo.getMealCodeStr();
        // Reads "please", the meal code and "number_get_goods", each resolving to a
        // sound/tran_<name>.mp3 file.
        speak(PREFIX_AMT, new VoiceTemplate().prefix("please").numString(mealCodeStr).suffix("number_get_goods").gen(), count);
    }


    /**
     * The whole sequence is repeated count times inside one executor task, so no other queued
     * request plays between repetitions. This overload does not force playback, so it only plays
     * in the phone POS project.
     */
    public void speak(String prefix, List<String> prompts, int count) {
        if (service != null) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < count; i++) {
                        start(prefix, prompts);
                    }
                }
            });
        }
    }

    /**
     * @return 是否播报语音门票
     * @describe 播报门票
     */
    public boolean playTicketVoice(OrderModel model) {
        // A null order plays nothing and reports false.
        if (model == null) {
            return false;
        }
        List<String> list = new ArrayList<>();
        VoiceTemplate voiceTemplate = new VoiceTemplate();
        // Products with a non-positive quantity or an empty name are skipped. For the rest, the
        // first AdmissionTicketType whose ticketName occurs in the name contributes its clip, then
        // the quantity, then "ticket". The break limits each product to one type, so enum order
        // decides between overlapping names.
        for (OrderProductModel goods : model.getDetailList()) {
            String goodsName = goods.getGoodsName();
            if (goods.getGoodsNumber() <= 0.0d) {
                continue;
            }
            if (TextUtils.isEmpty(goodsName)) {
                continue;
            }
            boolean noVoice = true;
            for (DataConstants.AdmissionTicketType type : DataConstants.AdmissionTicketType.values()) {
                if (!goodsName.contains(type.ticketName)) {
                    continue;
                }
                list.add(type.voiceName);
                // The list is played with an empty prefix, so the voiceName and ticket clips
                // resolve to sound/<name>.mp3, while each number piece is given "tran_" by hand to
                // resolve to sound/tran_<piece>.mp3.
                List<String> numberVoice = voiceTemplate.genReadableMoney(StringHelp.formatDoubleCount(goods.getGoodsNumber()));
                for (int i = 0; i < numberVoice.size(); i++) {
                    list.add(PREFIX_AMT + "_" + numberVoice.get(i));
                }
                noVoice = false;
                list.add(TICKET);
                break;
            }
            XLog.i(" OrderNo : " + model.getOrderNoStr() + "  商品 ： " + goods.getGoodsName() + "  播报 ： " + noVoice);
        }
        // An empty list is dropped by speak, so the return value tells the caller whether any
        // ticket clip was queued.
        speak("", list);
        return list.size() > 0;
    }


    /**
     * 好油枪，前面的商品名
     */
    public boolean gasSpeaker(OrderModel orderModel) {
        // Applies only to gas merchants and orders on channel "00"; otherwise the caller carries
        // on with its normal prompts.
        boolean b = LoginCtrl.getInstance().getUserModel().isBusiGas();
        if (!b) {
            return false;
        }
        if (!"00".equals(orderModel.getChannelType())) {
            return false;
        }

        // 先查看 商品中是否包含好油枪
        OrderProductModel selectProduct = null;
        // The loop does not break, so when several products carry a pump suffix, the last one
        // wins.
        for (OrderProductModel product : orderModel.getDetailList()) {
            if (product.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_you_qiang))
                    || product.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_qiang))) {
                selectProduct = product;
            }
        }

        if (selectProduct != null) {
            // Both suffix strings are removed, and the remaining text, such as a pump number, is
            // read digit by digit through genReadableMoney.
            String numberVoice = selectProduct.getGoodsName();
            numberVoice = numberVoice.replace(I18nUtils.getString(R.string.hao_you_qiang), "");
            numberVoice = numberVoice.replace(I18nUtils.getString(R.string.hao_qiang), "");
            VoiceTemplate voiceTemplate = new VoiceTemplate();
            List<String> list = new ArrayList<>();
            List<String> numberVoiceList = voiceTemplate.genReadableMoney(numberVoice);
            for (int i = 0; i < numberVoiceList.size(); i++) {
                list.add("tran_" + numberVoiceList.get(i));
            }
            // The resulting clip order is pump number, gas_hao, gas_qiang, optional pay-type clip,
            // then the amount clips.
            list.add("gas_hao");
            list.add("gas_qiang");

            String paySound = null;
            // Pay types not listed here add no pay-type clip; the amount is still read.
            switch (orderModel.getPayType()) {
                case "UNIONPAY":
                    // 银联云闪付
                    paySound = "paytype_unpay";
                    break;
                case "FWC":
                case "ALIPAY":
                    // 支付宝
                    paySound = "paytype_alipay";
                    break;
                case "WECHAT":
                case "JSAPI":
                case "LETPAY":
                case "WXWMLET":
                case "WXTSLET":
                    // 微信
                    paySound = "paytype_wx";
                    break;
                case "CASH":
                    // 现金
                    paySound = "paytype_cash";
                    break;
                default:
            }
            if (paySound != null) {
                list.add(paySound);
            }


            List<String> payAmount = new VoiceTemplate()
                    .prefix("")
                    .numString("" + StringHelp.formatMoneyFen(orderModel.getPayAmt()))
                    .suffix("yuan")
                    .gen();
            // Empty template entries are skipped, and each remaining entry is given "tran_" by
            // hand because the list is played without a prefix.
            for (int i = 0; i < payAmount.size(); i++) {
                String volName = payAmount.get(i);
                if (TextUtils.isEmpty(volName)) {
                    continue;
                }
                list.add(PREFIX_AMT + "_" + volName);
            }
            speak("", list);
            // True tells speak and orderDoneSpeaker that this announcement replaces theirs.
            return true;
        }
        return false;
    }

    public void speak(final String prefix, final List<String> prompts) {
        // Not forced, so the clips play only in the phone POS project.
        speak(prefix, prompts, false);
    }

    public void speak(final String prefix, final List<String> prompts, boolean forceShow) {
        // An empty list queues no task at all.
        if (prompts != null && prompts.isEmpty()) {
            return;
        }
        if (service != null) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    start(prefix, prompts, forceShow);
                }
            });
        }
    }

    private void start(final String prefix, final List<String> prompts) {
        start(prefix, prompts, false);
    }

    /**
     * forceShow bypasses the phone POS check; playAddSuccess and the customer-call fallback rely
     * on it.
     */
    private void start(final String prefix, final List<String> prompts, boolean forceShow) {
        if (!forceShow) {
            if (!LMAppConfig.isPhonePosProject()) {
                return;
            }
        }
        // The instance lock is held for the whole clip sequence. The synchronized speak methods
        // called from other threads therefore wait until the sequence ends.
        synchronized (this) {
            XLog.i("VoiceSpeaker 开始播放声音：" + prefix + " " + prompts.toString());
            AssetFileDescriptor afd = null;
            // Released when the last clip completes, when a later asset is missing, on a player
            // error, or when the first data source fails with IOException.
            final CountDownLatch latch = new CountDownLatch(1);
            MediaPlayer player = new MediaPlayer();

            if (prompts != null && prompts.size() > 0) {
                // counter[0] is the index of the clip now playing; it is held in an array so the
                // anonymous callbacks can advance it.
                final int[] counter = new int[]{0, 1};
                String assetFileName;
                // With an empty prefix, the path is sound/<name>.mp3; otherwise it is
                // sound/<prefix>_<name>.mp3, e.g. "print" and "error" give sound/print_error.mp3.
                if (TextUtils.isEmpty(prefix)) {
                    assetFileName = String.format("sound/%s.mp3", prompts.get(counter[0]));
                } else {
                    assetFileName = String.format("sound/%s_%s.mp3", prefix, prompts.get(counter[0]));
                }
                try {
                    afd = getAssetFileDescription(assetFileName);
                    // A missing first clip ends the task before the latch wait, so the worker
                    // moves straight on to the next request.
                    if (afd == null) {
                        player.release();
                        return;
                    }
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    player.prepareAsync();

                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });

                    player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {

                            // The player is released and the latch opened, so one failed clip does
                            // not block later requests.
                            try {
                                mp.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                latch.countDown();
                            }

                            XLog.e("VoiceSpeaker 播放异常了 " + what + " " + extra);
                            return false;
                        }
                    });

                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // 设置播报结束
                            mp.reset();
                            ++counter[0];
                            //判断当前是否已经是最后一个提示音了
                            if (counter[0] < prompts.size()) {
                                try {
                                    AssetFileDescriptor afd2;
                                    if (TextUtils.isEmpty(prefix)) {
                                        afd2 = getAssetFileDescription(String.format("sound/%s.mp3", prompts.get(counter[0])));
                                    } else {
                                        afd2 = getAssetFileDescription(String.format("sound/%s_%s.mp3", prefix, prompts.get(counter[0])));
                                    }
                                    if (afd2 != null) {
                                        mp.setDataSource(afd2.getFileDescriptor(), afd2.getStartOffset(), afd2.getLength());
                                        mp.prepare();
                                    } else {
                                        // A missing later clip ends the sequence early and lets
                                        // the worker continue.
                                        mp.release();
                                        latch.countDown();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mp.release();
                                latch.countDown();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    latch.countDown();
                }
            }

            try {
                XLog.i("VoiceSpeaker 开始执行语音播报");
                // The worker thread parks here, still holding the lock, until one of the callbacks
                // counts the latch down.
                latch.await();
                notifyAll();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isEnableSpeaker() {
        return enableSpeaker;
    }

    public void setEnableSpeaker(boolean enableSpeaker) {
        this.enableSpeaker = enableSpeaker;
        // Persisted under the same key the constructor reads, so the choice survives a restart.
        SharedPreferencesUtil.put("order_play_sound", enableSpeaker);
    }

    /**
     * Checks the cache first. If openFd fails, the error is logged and null is returned, which
     * start treats as a missing clip.
     */
    private AssetFileDescriptor getAssetFileDescription(String assetFileName) {
        AssetFileDescriptor afd = fileDescriptorHashMap.get(assetFileName);
        if (afd == null) {
            AssetManager assetsService = CustomApplicaiton.applicaiton.getAssets();
            try {
                afd = assetsService.openFd(assetFileName);
                if (afd != null) {
                    fileDescriptorHashMap.put(assetFileName, afd);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return afd;
    }

    public void payNo() {
    }

    public void playAddSuccess() {
        // Forced, so it plays even outside the phone POS project.
        speak("", Arrays.asList("add_success"), true);
    }

    /**
     * Starts at 0, so the first print error is always announced.
     */
    private long lastSpeakPrintTime = 0L;

    public void speakPrintError() {
        // 打印异常播报，为避免过于频繁，所以在两次播报之间间隔15秒
        long currentTimeMillis = System.currentTimeMillis();
        // The window is 15000 ms: a second error 10000 ms after the last announcement is dropped.
        // The timestamp moves only when a clip is queued.
        if (currentTimeMillis - lastSpeakPrintTime < 15 * 1000) {
            return;
        }
        speak("print", Arrays.asList("error"));
        lastSpeakPrintTime = System.currentTimeMillis();
    }

    /**
     * Invoked from a player's error callback to move on to the next fallback.
     */
    interface SpeakListener {
        void error();
    }

    /**
     * Each template takes the URL-encoded message in place of %s; the three are tried in order by
     * speakCustomerCall.
     */
    private final String YOU_DAO_TTS_URL = "https://tts.youdao.com/fanyivoice?word=%s&le=zh-CN&keyfrom=speaker-target";
    private final String SO_GOU_TTS_URL = "https://fanyi.sogou.com/reventondc/synthesis?text={%s}&speed=1&lang=zh-CHS&from=translateweb&speaker=5";
    private final String BAI_DU_TTS_URL = "https://tts.baidu.com/text2audio?tex=%s&cuid=baike&lan=ZH&ctp=1&pdt=301&vol=9&rate=32&per=0&qq-pf-to=pcqq.group";

    public void speakCustomerCall(String message) {
        // Encoded once and reused for all three endpoints.
        String encodedMessage = Uri.encode(message);
        // Each failure triggers the next endpoint, and the last one falls back to the forced local
        // customer_call clip. The online players run on the caller's thread, not the executor, so
        // they are not queued behind local clips.
        playOnlineSound(String.format(SO_GOU_TTS_URL, encodedMessage), () ->
                playOnlineSound(String.format(YOU_DAO_TTS_URL, encodedMessage), () ->
                        playOnlineSound(String.format(BAI_DU_TTS_URL, encodedMessage), () ->
                                speak("", Arrays.asList("customer_call"), true))));
    }

    /**
     * Failure reaches the listener only through onError; an IOException thrown while setting the
     * source is ignored, so the fallback chain stops there.
     */
    private void playOnlineSound(String soundUrlDict, SpeakListener listener) {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(soundUrlDict);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    XLog.i("  onCompletion soundUrlDict   " + soundUrlDict);
                    if (mp != null) {
                        // The player is released once the online audio has finished.
                        mp.release();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    XLog.i("  onError soundUrlDict   " + soundUrlDict + "  i " + i + " i1 " + i1);
                    if (listener != null) {
                        listener.error();
                    }
                    return false;
                }
            });
        } catch (IOException e) {
        }
    }

    public void speakTranFailed() {
        // Resolves to sound/tran_failed.mp3.
        speak(PREFIX_AMT, Arrays.asList("failed"));
    }

    public void speakRefundAmt(long refundNum) {
        // The money-voice setting gates both the amount and the plain success clip.
        if (!SSAppConfig.getLocalConfig().isMoneyVoicePlay()) {
            return;
        }
        // A zero or negative amount plays the generic refund_success clip instead of reading a
        // number.
        if (refundNum <= 0) {
            speak(PREFIX_AMT, Arrays.asList("refund_success"));
            return;
        }
        List<String> prompts = new VoiceTemplate().prefix("refund").numString(StringHelp.formatMoneyFen(refundNum) + "").suffix("yuan").gen();
        // Queued only when the template produced at least one clip.
        if (prompts.size() > 0) {
            speak(VoiceSpeaker.PREFIX_AMT, prompts);
        }
    }
}
