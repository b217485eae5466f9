/*
 * Robolectric tests that drive the agent's device screens through the UI against an in-process
 * ApiServer and check both the shown text and the server's state tables. Each test opens the
 * device list from the home tab, reaches child screens with follow(), acts on them, and hands the
 * finished child's result back to its opener by hand through the shadow before waiting for the
 * refreshed lists. Shared helpers wait for RecyclerView rows, read row text and tap the title
 * bar's right action. The scan helper writes a QR picture to a file before tapping a scan icon.
 */
package com.zentalix.tgm.agent.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.DirectlyLowerScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.EasyCaptureActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceAllocateActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceAllocateSelectionActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceDetailsRecordActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceFlowRecordActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceFlowRecordScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceManagementActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceRecallActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceRecallChooseAgentActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceRecallSelectionActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceSearchActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceSingleActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceSingleScreeningActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import cn.hutool.core.codec.Base62;
import server.ApiServer;

/**
 * Jobs 22-25: the agent's devices, from the home tab's 设备管理: list, filter and search; transfer;
 * recall; flow records.
 */
public class DeviceTest extends AppTestBase {

    /** The agent's device models after logging in, once listed; the first row is the POS model DM1. */
    static DeviceManagementActivity devices() throws Exception {
        // Waits for the first rows so that callers can read row 0 at once without another wait.
        DeviceManagementActivity a = fromTab(AGENT_PHONE, 0, R.id.device_management_umapy);
        rows(a, R.id.recycler);
        return a;
    }

    /**
     * Returns once at least one row view is attached; getChildAt on the result indexes attached
     * row views, not adapter positions, which holds for the short lists used here.
     */
    static RecyclerView rows(Activity a, int id) {
        RecyclerView r = (RecyclerView) view(a, id);
        waitFor(() -> r.getChildCount() > 0);
        return r;
    }

    static View row(Activity a, int listId, int position) {
        return rows(a, listId).getChildAt(position);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void tap(View v, int id) {
        tap(v.findViewById(id));
    }

    /**
     * The third child (index 2) of the title view group is the right-hand action these screens use
     * to open a filter, a record or to confirm a choice.
     */
    static void titleRight(Activity a) {
        tap(((ViewGroup) view(a, R.id.title)).getChildAt(2));
    }

    /** Hands the result a child screen finished with back to the screen that opened it. */
    static void returnResult(Activity from, Activity child) {
        // Fails unless the child has finished. The result is delivered against the child's own
        // launch intent, and the main looper is then idled so the opener's handling and any posted
        // work run before the next assertion.
        ShadowActivity c = shadowOf(child);
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmDialog() {
        // Confirms through the most recently shown dialog, which is the one the preceding tap
        // opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    static JSONObject device(String id) {
        return ApiServer.state().find("devices", "deviceId", id);
    }

    /** The first model's devices, opened from the device list; all 17 are counted. */
    static DeviceSingleActivity firstModelDevices(DeviceManagementActivity list) {
        // Tapping this cell of the first model's row opens its device list; the wait on "17"
        // ensures the count has loaded before filters narrow it.
        tap(row(list, R.id.recycler, 0), R.id.view_05b2);
        DeviceSingleActivity single = follow(list);
        rows(single, R.id.gm_recyclerview);
        waitFor(() -> text(single, R.id.totalNum).equals("17"));
        return single;
    }

    /** Job 22: a model's devices, narrowed by serial range and bind status, then one device's details. */
    @Test
    public void listFilterAndDetails() throws Exception {
        DeviceManagementActivity list = devices();
        View pos = row(list, R.id.recycler, 0);
        assertEquals("电签POS(TG-E1 电签)", text(pos, R.id.view_0200));
        assertEquals("7", text(pos, R.id.view_0101));
        assertEquals("10", text(pos, R.id.view_07e0));
        DeviceSingleActivity single = firstModelDevices(list);

        // Filters by the serial range TG110000370 to TG110000481 plus the unbound status; the
        // expected result is 4 devices, all 4 still in stock, and the first of them is the range's
        // start.
        titleRight(single);
        DeviceSingleScreeningActivity filter = follow(single);
        type(filter, R.id.edit_startDeviceSn, "TG110000370");
        type(filter, R.id.edit_endDeviceSn, "TG110000481");
        tap(view(filter, R.id.bind_StatusNo));
        tap(view(filter, R.id.confirm_view));
        returnResult(single, filter);
        waitFor(() -> "4".equals(text(single, R.id.totalNum)));
        assertEquals("4", text(single, R.id.inStockNum));
        RecyclerView found = rows(single, R.id.gm_recyclerview);
        waitFor(() -> found.getChildCount() == 4);
        View first = found.getChildAt(0);
        assertEquals("SN:TG110000370", text(first, R.id.view_078c));
        assertEquals("未绑定", text(first, R.id.view_0781));

        // Tapping the row header opens the device's details, and the title action there opens its
        // history, whose first entry is the stock-in.
        tap(first, R.id.header);
        DeviceDetailsActivity details = follow(single);
        waitFor(() -> "TG110000370".equals(text(details, R.id.tv_device_sn)));
        assertEquals("待出库", text(details, R.id.tv_stock_status));
        assertEquals("星河商务(TG1001)", text(details, R.id.tv_agent_info));
        titleRight(details);
        DeviceDetailsRecordActivity history = follow(details);
        assertEquals("入库", text(row(history, R.id.recycler, 0), R.id.view_07cb));
    }

    /** Job 22: the filter's typed merchant number narrows the list to that merchant's devices. */
    @Test
    public void filterByMerchantNumber() throws Exception {
        DeviceSingleActivity single = firstModelDevices(devices());
        titleRight(single);
        DeviceSingleScreeningActivity filter = follow(single);
        // A merchant number alone, with no serial range, leaves exactly one device, TG110000222.
        type(filter, R.id.edit_merchantId, "820100000006");
        tap(view(filter, R.id.confirm_view));
        returnResult(single, filter);
        waitFor(() -> "1".equals(text(single, R.id.totalNum)));
        RecyclerView found = rows(single, R.id.gm_recyclerview);
        waitFor(() -> found.getChildCount() == 1);
        assertEquals("SN:TG110000222", text(found.getChildAt(0), R.id.view_078c));
    }

    /** Job 22: search by a typed serial number. */
    @Test
    public void searchBySerialNumber() throws Exception {
        DeviceManagementActivity list = devices();
        tap(view(list, R.id.search));
        DeviceSearchActivity search = follow(list);
        EditText box = (EditText) view(search, R.id.edit_content);
        // An empty box with the search action is refused with a toast before any request is made.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", lastToast());

        // The typed text is shorter than a full serial; the first hit is TG110000222, shown with
        // its model and its merchant.
        box.setText("TG11000022");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View hit = row(search, R.id.gm_recyclerview, 0);
        assertEquals("SN:TG110000222(电签POS-TG-E1 电签)", text(hit, R.id.tv_type));
        assertEquals("湖畔咖啡(820100000006)", text(hit, R.id.view_0778));
    }

    /** Puts a picture of code (none: a blank one) where the camera stand-in looks, taps icon and hands the scan screen's answer back. */
    static ShadowActivity scan(Activity screen, View icon, String code) throws Exception {
        // A 200 by 200 white image; with a code, each set QR module turns its pixel black, and
        // with null it stays blank so the scan finds nothing.
        int[] pixels = new int[200 * 200];
        Arrays.fill(pixels, Color.WHITE);
        if (code != null) {
            BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are row-major, so index i is column i % 200 of row i / 200; for example,
                // i = 401 is x 1, y 2, matching createBitmap's stride of 200.
                if (qr.get(i % 200, i / 200)) pixels[i] = Color.BLACK;
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "code.png"))) {
            Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The capture screen must already have finished when returnResult() runs; the caller gets
        // its shadow to check the result code.
        tap(icon);
        EasyCaptureActivity capture = follow(screen);
        returnResult(screen, capture);
        return shadowOf(capture);
    }

    /**
     * Jobs 22-24 by 扫一扫: on the search, transfer and recall screens a QR picture of a device link
     * (Base62 "s") fills the first field and one of its plain SN the second, and the screen lists
     * that device; a picture with no code gives no result and changes nothing.
     */
    @Test
    public void scanFillsSearchTransferAndRecall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DeviceManagementActivity list = devices();
        tap(view(list, R.id.search));
        DeviceSearchActivity search = follow(list);
        tap(row(list, R.id.recycler, 0), R.id.view_0001);
        DeviceAllocateActivity allocate = follow(list);
        titleRight(allocate);
        tap(row(list, R.id.recycler, 0), R.id.view_0542);
        DeviceRecallChooseAgentActivity choose = follow(list);
        tap(row(choose, R.id.recycler, 0), R.id.header);
        DeviceRecallActivity recall = follow(choose);
        rows(recall, R.id.recycler);
        titleRight(recall);
        // screen, where its fields are, the device; scan icons and fields, confirm, list and row text
        Object[][] screens = {
                {search, search.getWindow().getDecorView(), "TG110000444",
                        new int[] {R.id.scan_code_image, R.id.edit_content, R.id.scan_code_image, R.id.edit_content, 0, R.id.gm_recyclerview, R.id.tv_type}},
                {allocate, allocate.filterPopup.contentView, "TG110000444",
                        new int[] {R.id.iv_scan1, R.id.et_start, R.id.iv_scan2, R.id.et_end, R.id.tv_comfirm, R.id.channel_recycler, R.id.device_sn}},
                {recall, recall.filterPopup.contentView, "TG110000888",
                        new int[] {R.id.start_icon, R.id.tv_start_input, R.id.end_icon, R.id.tv_end_input, R.id.submit_tv, R.id.recycler, R.id.device_sn}}};
        // Each row holds the screen, the view that holds its fields (the window's decor view for
        // search, the filter popup's content for the others), the device serial and seven ids in
        // this order: first scan icon, first field, second scan icon, second field, confirm button
        // (0 on search, which lists without one), result list and the row text that must contain
        // the serial.
        for (Object[] s : screens) {
            Activity screen = (Activity) s[0];
            View root = (View) s[1];
            String sn = (String) s[2];
            int[] ids = (int[]) s[3];
            // the fields take typing too: their window can have the keyboard's focus
            assertEquals(0, ((WindowManager.LayoutParams) root.getRootView().getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // The link carries the Base62 of the serial with "@DM1" appended; the first field must
            // then hold the serial alone.
            scan(screen, root.findViewById(ids[0]), "https://pay.example.com/d?s=" + Base62.encode(sn + "@DM1"));
            assertEquals(sn, text(root, ids[1]));
            // A code with only the plain serial fills the second field.
            scan(screen, root.findViewById(ids[2]), sn);
            assertEquals(sn, text(root, ids[3]));
            // A blank picture finishes the capture screen with RESULT_CANCELED and leaves the
            // first field as it was.
            assertEquals(Activity.RESULT_CANCELED, scan(screen, root.findViewById(ids[0]), null).getResultCode());
            assertEquals(sn, text(root, ids[1]));
            // The wait needs exactly one listed row that shows the serial.
            if (ids[4] != 0) tap(root, ids[4]);
            RecyclerView found = (RecyclerView) view(screen, ids[5]);
            waitFor(() -> found.getChildCount() == 1 && text(found.getChildAt(0), ids[6]).contains(sn));
        }
    }

    /** Job 23: two ticked devices go to a lower agent; the list, the server and the flow record show it. */
    @Test
    public void transferMovesOwnership() throws Exception {
        DeviceManagementActivity list = devices();
        tap(row(list, R.id.recycler, 0), R.id.view_0001);
        DeviceAllocateActivity allocate = follow(list);
        RecyclerView mine = rows(allocate, R.id.channel_recycler);
        // Six of the agent's devices can be transferred, before any range filter is applied.
        assertEquals("台/6 台", text(allocate, R.id.tv_TotalNum));
        // Ticks the first two rows; the counter shows 2, and the selection screen joins them into
        // one range row.
        tap(mine.getChildAt(0), R.id.device_check);
        tap(mine.getChildAt(1), R.id.device_check);
        assertEquals("2", text(allocate, R.id.tv_num));
        tap(view(allocate, R.id.btn_comfirm));
        DeviceAllocateSelectionActivity selection = follow(allocate);
        assertEquals("2", text(selection, R.id.tv_TotalNum));
        assertEquals("TG110000370 - TG110000407", text(row(selection, R.id.recycler, 0), R.id.view_07be));
        // Transferring before a lower agent is chosen is refused with a toast.
        tap(view(selection, R.id.allocate));
        assertEquals("请选择划拨对象！", lastToast());

        tap(view(selection, R.id.pick_agent));
        DirectlyLowerScreeningActivity agents = follow(selection);
        View lower = row(agents, R.id.recycler, 0);
        assertEquals("远航通讯(TG1002)", text(lower, R.id.agent_name));
        // The tap selects the lower agent row, and the title action confirms the choice and
        // finishes the picker, whose result returnResult() hands back.
        tap(lower, R.id.subordinate_lin);
        titleRight(agents);
        returnResult(selection, agents);
        assertEquals("远航通讯(TG1002)", text(selection, R.id.tv_agent));
        tap(view(selection, R.id.allocate));
        confirmDialog();
        waitFor(() -> "划拨成功".equals(lastToast()));
        assertTrue(allocate.isFinishing());
        // D0010 and D0011 move to A1002 while D0012, not ticked, stays with A1001.
        assertEquals("A1002", device("D0010").getString("ownerAgentId"));
        assertEquals("A1002", device("D0011").getString("ownerAgentId"));
        assertEquals("A1001", device("D0012").getString("ownerAgentId"));
        // The list refreshes after the transfer; this cell of the first row must show 4.
        waitFor(() -> "4".equals(text(row(list, R.id.recycler, 0), R.id.view_00b7)));

        titleRight(list);
        DeviceFlowRecordActivity flows = follow(list);
        View latest = row(flows, R.id.recycler, 0);
        assertEquals("划拨", text(latest, R.id.view_07cb));
        assertEquals("远航通讯(TG1002)", text(latest, R.id.view_07a7));
        assertEquals("TG110000370 - TG110000407", text(latest, R.id.view_0626));
    }

    /** Job 24: a lower agent's three unbound devices come back into the agent's own stock. */
    @Test
    public void recallReturnsDevices() throws Exception {
        DeviceManagementActivity list = devices();
        // This cell of the first row starts at 4 and, after 3 devices are recalled, must drop to
        // 1.
        assertEquals("4", text(row(list, R.id.recycler, 0), R.id.view_0543));
        tap(row(list, R.id.recycler, 0), R.id.view_0542);
        DeviceRecallChooseAgentActivity choose = follow(list);
        View agent = row(choose, R.id.recycler, 0);
        assertEquals("远航通讯(TG1002)", text(agent, R.id.view_0478));
        assertEquals("3", text(agent, R.id.view_01f8));
        tap(agent, R.id.header);
        DeviceRecallActivity recall = follow(choose);
        RecyclerView held = rows(recall, R.id.recycler);
        waitFor(() -> held.getChildCount() == 3);
        // All three devices the lower agent holds are ticked, so the recall covers its whole list.
        for (int i = 0; i < 3; i++) {
            tap(held.getChildAt(i), R.id.device_check);
        }
        assertEquals("3", text(recall, R.id.tv_num));
        tap(view(recall, R.id.btn_comfirm));
        DeviceRecallSelectionActivity confirm = follow(recall);
        assertEquals("3", text(confirm, R.id.tv_TotalNum));
        tap(view(confirm, R.id.recall));
        confirmDialog();
        waitFor(() -> "召回成功".equals(lastToast()));
        // Each recalled device belongs to A1001 again on the server.
        for (String id : new String[] {"D0023", "D0024", "D0025"}) {
            assertEquals("A1001", device(id).getString("ownerAgentId"));
        }
        waitFor(() -> "1".equals(text(row(list, R.id.recycler, 0), R.id.view_0543)));
    }

    /** Job 24: a lower agent that is not the list's first row is found by its name. */
    @Test
    public void recallAgentFoundByName() throws Exception {
        DeviceManagementActivity list = devices();
        tap(row(list, R.id.recycler, 0), R.id.view_0542);
        DeviceRecallChooseAgentActivity choose = follow(list);
        RecyclerView agents = rows(choose, R.id.recycler);
        // Two lower agents are listed; searching by name must narrow the list to one row.
        waitFor(() -> agents.getChildCount() == 2);
        type(choose, R.id.edit_content, "晨光便利");
        click(choose, R.id.ly_search);
        waitFor(() -> agents.getChildCount() == 1);
        assertEquals("晨光便利(TG1003)", text(agents.getChildAt(0), R.id.view_0478));
    }

    /** Job 25: flow records narrowed to transfers to one lower agent. */
    @Test
    public void flowRecordsFilteredByTypeAndAgent() throws Exception {
        DeviceManagementActivity list = devices();
        titleRight(list);
        DeviceFlowRecordActivity flows = follow(list);
        RecyclerView records = rows(flows, R.id.recycler);
        // Two records are listed before filtering, and the first is a stock-in.
        waitFor(() -> records.getChildCount() == 2);
        assertEquals("入库", text(records.getChildAt(0), R.id.view_07cb));

        titleRight(flows);
        DeviceFlowRecordScreeningActivity filter = follow(flows);
        // Selecting the transfer type and a single lower agent leaves one record, which covers 3
        // devices across the shown serial range.
        tap(view(filter, R.id.Allocate));
        tap(view(filter, R.id.rl_agent));
        DirectlyLowerScreeningActivity agents = follow(filter);
        tap(row(agents, R.id.recycler, 0), R.id.subordinate_lin);
        titleRight(agents);
        returnResult(filter, agents);
        assertEquals("远航通讯(TG1002)", text(filter, R.id.tv_agent));
        tap(view(filter, R.id.commit));
        returnResult(flows, filter);
        waitFor(() -> records.getChildCount() == 1);
        View transfer = records.getChildAt(0);
        assertEquals("划拨", text(transfer, R.id.view_07cb));
        assertEquals("3", text(transfer, R.id.view_077f));
        assertEquals("TG110000851 - TG110000925", text(transfer, R.id.view_0626));
    }

    /** Transfer refused with nothing ticked; a half-filled range is refused; an empty range lists nothing. */
    @Test
    public void transferErrors() throws Exception {
        DeviceManagementActivity list = devices();
        tap(row(list, R.id.recycler, 0), R.id.view_0001);
        DeviceAllocateActivity allocate = follow(list);
        rows(allocate, R.id.channel_recycler);
        // Confirming with nothing ticked gives a toast and opens no further screen.
        tap(view(allocate, R.id.btn_comfirm));
        assertEquals("请选择需要划拨的设备！", lastToast());
        assertEquals(null, nextScreen(allocate));

        titleRight(allocate);
        View popup = allocate.filterPopup.contentView;
        ((TextView) popup.findViewById(R.id.et_start)).setText("TG119999990");
        // A range with only its start filled is refused.
        tap(popup, R.id.tv_comfirm);
        assertEquals("请填写完整信息", lastToast());
        ((TextView) popup.findViewById(R.id.et_end)).setText("TG119999999");
        tap(popup, R.id.tv_comfirm);
        // A full range that matches nothing shows a count of 0, makes the no-data view visible and
        // leaves no rows.
        waitFor(() -> "台/0 台".equals(text(allocate, R.id.tv_TotalNum)));
        assertEquals(View.VISIBLE, view(allocate, R.id.noDataLin).getVisibility());
        assertEquals(0, ((RecyclerView) view(allocate, R.id.channel_recycler)).getChildCount());
    }
}
