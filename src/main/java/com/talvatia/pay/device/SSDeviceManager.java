/*
 * Acts as the single process-wide holder for receipt printing: it keeps the connected ticket
 * actions, a map of network printers keyed by device UUID, and two task queues that receive print
 * jobs. loadNetTickets syncs the network map with a list of PrintDeviceModel entries, reusing
 * existing printers, dropping ones no longer listed and keeping a main entry under the "_ticket"
 * key. printTicket then routes a job either to the TicketTask or to the NetTicketTask, which is
 * handed that map after each load. init must run first, since host addresses are cached through
 * DeviceSharePrefUtil.
 */
package com.talvatia.pay.device;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.task.NetTicketTask;
import com.talvatia.pay.device.task.TicketTask;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.BLETicketPrint;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.model.PrintDeviceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class SSDeviceManager implements SettingConst.SystemConfigType.DeviceConfigType {
    private static final String TAG = "SSDeviceManager";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile SSDeviceManager manager;

    private SSDeviceManager() {

    }

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static SSDeviceManager getInstance() {
        if (manager == null) {
            synchronized (SSDeviceManager.class) {
                if (manager == null) {
                    manager = new SSDeviceManager();
                }
            }
        }
        return manager;
    }

    /**
     * Call before loadNetTickets or setNetTicketHost, which read and write host addresses through
     * the DeviceSharePrefUtil set up here.
     */
    public void init(Context ctx) {
        this.context = ctx;
        XLog.i(TAG + " 初始化 ");
        DeviceSharePrefUtil.init(ctx);

    }

    /**
     * Queues the runnable on the main looper, so it runs later on the UI thread, even when the
     * caller is already on that thread.
     */
    public void runUI(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public List<UsbDevice> findUSBDeviceList(String usbClassName) {
        return USBController.getInstance().findAllUsbPrinter(usbClassName);
    }


    /**
     * Clears the stored context after unbinding, so init has to run again before anything relies
     * on it.
     */
    public void exit() {
        USBController.getInstance().unbindUSBReceiver();
        context = null;
    }

    /**
     * Sends one bean straight to the TicketTask, the queue printTicket also uses for the beans of
     * the main ticket.
     */
    public void printNetTicket(TicketPrintBean ticketPrintBean) {
        ticketTask.execute(ticketPrintBean);
    }

    /**
     * 获取所有打印Action
     */
    public LinkedHashMap<DeviceConnectType, AbstractTicketAction> getTicketActions() {
        return ticketActions;
    }


    /**
     * Returns null when no action has been put under IN_DEVICE.
     */
    public AbstractTicketAction getInTicketAction() {
        return getInstance().getTicketActions().get(DeviceConnectType.IN_DEVICE);
    }

    public NetworkTicketPrint getNetworkTicketPrint() {
        return networkTicketPrint;
    }


    public BLETicketPrint getBleTicketPrint() {
        return bleTicketPrint;
    }

    /**
     * A null action counts as not printable rather than failing.
     */
    public boolean ticketCanPrint(AbstractTicketAction printAction) {
        if (printAction == null)
            return false;
        return printAction.isCanTask();
    }

    public TicketTask getTicketTask() {
        return ticketTask;
    }

    public void clearTicketTask() {
        ticketTask.clearTasks();
    }


    /**
     * Keys are printer UUIDs plus the "_ticket" key added by loadNetTickets; an unknown id gives
     * null.
     */
    public NetworkTicketPrint getNetworkTicketById(String printId) {
        return netTicketActions.get(printId);
    }

    /**
     * Rebuilt on each loadNetTickets to hold only printers whose isTicket() was true at that load.
     */
    public LinkedHashMap<String, NetworkTicketPrint> getSmallNetTicketActions() {
        return smallNetTicketActions;
    }


    public LinkedHashMap<String, NetworkTicketPrint> getNetTicketActions() {
        return netTicketActions;
    }

    /**
     * 获取允许的网络打印机
     */
    public Collection<NetworkTicketPrint> getNetTicketActions(int netPrintTicketType) {
        // Type 0 returns the map's live values view, so later loads show through it; types 1 to 3
        // build a new filtered list.
        if (netTicketActions == null)
            return new ArrayList<>();
        // 0 为全部打印机
        if (0 == netPrintTicketType)
            return netTicketActions.values();
        List<NetworkTicketPrint> newPrintList = new ArrayList<>(netTicketActions.size());
        for (NetworkTicketPrint networkTicketPrint : netTicketActions.values()) {
            if (networkTicketPrint != null && networkTicketPrint.getPrintDeviceModel() != null) {
                // Printers with a null model are skipped here but still included by type 0, and a
                // type outside 0 to 3 matches no case and yields an empty list.
                switch (netPrintTicketType) {
                    case 1://主扫都可以打印
                        newPrintList.add(networkTicketPrint);
                        break;
                    case 2://只有是绑定前台才可以打印
                        if (networkTicketPrint.getPrintDeviceModel().isBindDesk()) {
                            newPrintList.add(networkTicketPrint);
                        }
                        break;
                    case 3://后打印才可以打印
                        if (networkTicketPrint.isBackPirnt()) {
                            newPrintList.add(networkTicketPrint);
                        }
                        break;
                }
            }
        }
        return newPrintList;
    }

    /**
     * Every key present at the start is marked for deletion and unmarked when its UUID shows up
     * again. Example: map {A, _ticket} and models [A, B] give the marked list [A, _ticket]; A is
     * found and unmarked, B is created, and _ticket is unmarked below, so the map ends as {A,
     * _ticket, B}. With an empty model list, A is deleted and only _ticket stays.
     */
    public void loadNetTickets(List<PrintDeviceModel> printDeviceModelList, boolean canPrint) {
        smallNetTicketActions.clear();
        List<String> delTickList = new ArrayList<>();
        if (!netTicketActions.isEmpty()) {
            delTickList.addAll(netTicketActions.keySet());
        }
        for (PrintDeviceModel deviceModel : printDeviceModelList) {
            String id = deviceModel.getUUID();

            // A stored address wins over the model's printIp, which is saved only when nothing is
            // stored yet, so an address set through setNetTicketHost survives later loads.
            String ip = DeviceSharePrefUtil.get(id, "");
            if (TextUtils.isEmpty(ip)) {
                ip = deviceModel.getPrintIp();
                DeviceSharePrefUtil.put(id, ip);
            }
            // Existing printers are reused so their objects survive the reload; the result goes
            // into the field, which after the loop refers to the last model's printer.
            networkTicketPrint = netTicketActions.get(id);
            if (networkTicketPrint != null) {
                delTickList.remove(id);
            } else {
                networkTicketPrint = new NetworkTicketPrint();
                netTicketActions.put(deviceModel.getUUID(), networkTicketPrint);
            }

            networkTicketPrint.setHost(ip);
            networkTicketPrint.setPrintDeviceModel(deviceModel);
            // Because smallNetTicketActions was cleared at the start, it ends holding exactly the
            // printers loaded in this call that report isTicket().
            if (networkTicketPrint.isTicket()) {
                smallNetTicketActions.put(id, networkTicketPrint);
            }
        }

        // The "_ticket" key is kept if it was already present. Otherwise it is added with the
        // networkTicketPrint field, the last printer loaded, which becomes the main ticket printer;
        // while no printer was ever loaded it is not added.
        NetworkTicketPrint.MAIN_TICKET = "_ticket";
        if (delTickList.contains(NetworkTicketPrint.MAIN_TICKET)) {
            delTickList.remove(NetworkTicketPrint.MAIN_TICKET);
        } else if (networkTicketPrint != null) {
            netTicketActions.put(NetworkTicketPrint.MAIN_TICKET, networkTicketPrint);
        }
        // Whatever is still marked was neither in the new list nor the main key, so it is dropped
        // from the map.
        if (!delTickList.isEmpty()) {
            for (String printId : delTickList) {
                netTicketActions.remove(printId);
            }
        }


        // The task gets the map after the removals, so it sees the final set of printers.
        netTicketTask.setNetworkTicketPrintMaps(netTicketActions);
    }

    /**
     * An unknown id returns without saving anything. Otherwise the address is stored under the id,
     * so the next loadNetTickets keeps it; it is also applied to the printer, and the task reloads
     * its host list.
     */
    public void setNetTicketHost(String printId, String hostId) {
        NetworkTicketPrint networkTicketPrint = getNetworkTicketById(printId);
        if (networkTicketPrint == null)
            return;
        DeviceSharePrefUtil.put(printId, hostId);
        networkTicketPrint.setHost(hostId);
        netTicketTask.reloadHostList();

    }

    /**
     * A job aimed at the main key is split into its beans, each queued on the TicketTask; any
     * other printer id goes whole to the NetTicketTask.
     */
    public void printTicket(NetTicketBean netTicketBean) {
        if (netTicketBean.printId.equals(NetworkTicketPrint.MAIN_TICKET)) {
            for (TicketPrintBean ticketPrintBean : netTicketBean.beans.values()) {
                ticketTask.execute(ticketPrintBean);
            }
        } else {
            netTicketTask.execute(netTicketBean);
        }
    }

    public List<PrintDeviceModel> getAllPrintDeviceList() {
        return deviceModelList;
    }

    /**
     * Keeps the caller's list reference, which getAllPrintDeviceList hands back as is.
     */
    public void setDeviceModelList(List<PrintDeviceModel> deviceModelList) {
        this.deviceModelList = deviceModelList;
    }

    public void printNetTicket(NetTicketBean netTicketBean) {
        netTicketTask.execute(netTicketBean);
    }

    /**
     * Queued on the same NetTicketTask as network jobs.
     */
    public void printBleTicket(NetTicketBean netTicketBean) {
        netTicketTask.execute(netTicketBean);
    }

    public void printBleTickets(Collection<NetTicketBean> netTicketBeans) {
        netTicketTask.execute(netTicketBeans);
    }

    public void printNetTickets(Collection<NetTicketBean> netTaskBeans) {
    }

    public void changeTicketConfig() {
    }

    private Context context;

    /**
     * Working slot reused across loadNetTickets calls; between calls it still refers to the
     * printer loaded last.
     */
    private NetworkTicketPrint networkTicketPrint;

    BLETicketPrint bleTicketPrint;

    private List<PrintDeviceModel> deviceModelList;

    /**
     * Both queues are created once with the singleton and shared by every print call.
     */
    private TicketTask ticketTask = new TicketTask(3);

    private NetTicketTask netTicketTask = new NetTicketTask(10);

    private LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions = new LinkedHashMap<>();

    /**
     * Keyed by printer UUID plus "_ticket"; iteration follows the order in which keys were first
     * inserted.
     */
    private LinkedHashMap<String, NetworkTicketPrint> netTicketActions = new LinkedHashMap<>();

    private LinkedHashMap<String, NetworkTicketPrint> smallNetTicketActions = new LinkedHashMap<>();

    /**
     * Bound to the main looper at construction, so runUI always targets the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final String[] SUNMI_TICKET_DEVICES = {
            "T2", "T1", "S2", "D2S", "D2MINI", "QC8937-ALIC", "L1531_d"
    };

    public static final String[] LIANDI_NO_TICKET_DEVICES = {
            "AECR Q5", "AECR C5"
    };

    public static final String COMPANY_HCD = "HCD";
    // 商米
    public static final String COMPANY_SUNMI = "SUNMI";
    public static final String COMPANY_JX_YYH = "YYH";
    public static final String COMPANY_JX_WKS = "WKS";
    public static final String COMPANY_HCD_TALVATIA = "MX";
    public static final String COMPANY_NEOSTRA = "NEOSTRA";
    public static final String COMPANY_XINYI = "TH";
    public static final String COMPANY_XINYI_2025 = "THINKYI";
    public static final String COMPANY_ALLWINNER = "ALLWINNER";
    public static final String COMPANY_ROCKHIP = "ROCKCHIP";
    // 美团
    public static final String COMPANY_MT = "MTDP";
    // 通联
    public static final String COMPANY_TONGLIANG = "NORYOX";
    // 小米
    public static final String COMPANY_XIAOMI = "XIAOMI";
    public static final String COMPANY_KOZEN = "KOZEN";
    public static final String COMPANY_IMIN_TE = "IMIN TECHNOLOGY";
    // 联迪
    public static final String COMPANY_LIANDI = "LANDI";
    // 新大陆
    public static final String COMPANY_XDL = "NEWLAND";
    // 华为
    public static final String COMPANY_HUAWEI = "HUAWEI";
    // 天之禾
    public static final String COMPANY_TIANZHIHE = "TZH";
    public static final String SUNMI_T1_MINI = "T1MINI";
    public static final String SUNMI_V3_MIX = "V3_MIX_STD";
    public static final String SUNMI_D2 = "D2";
    public static final String SUNMI_D2_d = "D2_D";
    public static final String SUNMI_T2_MINI_S = "T2MINI_S";
    public static final String SUNMI_T2 = "T2";
    public static final String SUNMI_D2S = "D2S";
    public static final String SUNMI_D2_MINI = "D2MINI";


    /**
     * Captured once, from Build.MANUFACTURER, when the class loads.
     */
    public static final String DEVICE_COMPANY = Build.MANUFACTURER;

    //    MARK 支持打印的白名单
    public static final List<String> SUPPORT_MARKET_LIST = Arrays.asList(COMPANY_HCD, COMPANY_LIANDI, COMPANY_HCD_TALVATIA
            , COMPANY_SUNMI, COMPANY_TONGLIANG, COMPANY_IMIN_TE, COMPANY_NEOSTRA
            , COMPANY_XINYI, COMPANY_XINYI_2025, COMPANY_JX_YYH, COMPANY_JX_WKS, COMPANY_KOZEN);

    //    MARK 当前支持的USB打印机的终端
    public static final List<String> COMPANY_IN_USB_PRINT_LIST = Arrays.asList(COMPANY_HCD,
            COMPANY_ALLWINNER, COMPANY_ROCKHIP, COMPANY_NEOSTRA, COMPANY_HCD_TALVATIA);

    /**
     * Arrays.asList gives fixed-size lists, so add or remove on any of these lists throws
     * UnsupportedOperationException.
     */
    public static final List<String> FY_MARKET_LIST = Arrays.asList(COMPANY_HCD, COMPANY_HCD_TALVATIA, COMPANY_XINYI, COMPANY_XINYI_2025, COMPANY_JX_YYH, COMPANY_JX_WKS);

}
