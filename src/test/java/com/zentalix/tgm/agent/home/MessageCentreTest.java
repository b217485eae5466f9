/*
 * Opens the message centre from the home tab and checks its four tabs, where each message leads,
 * and the read marks the server records. read queries the server's messageReads table for a
 * message and user pair. rows waits for a tab's list to fill. contrast computes a contrast ratio
 * from two ARGB ints so that every tab title can be checked for legibility against the tab row's
 * colour.
 */
package com.zentalix.tgm.agent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.DirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceDetailsRecordActivity;
import com.zentalix.tgm.agent.ui.activity.message.BusinessFragment;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterDetailsActivity;

import org.junit.Test;

import server.ApiServer;

/** Job 43: the message centre, its groups and where a message leads. */
public class MessageCentreTest extends HomeTestBase {

    static boolean read(String id, String user) {
        // True as soon as any read record matches both the message and the user.
        return !ApiServer.state().where("messageReads",
                x -> id.equals(x.getString("messageId")) && user.equals(x.getString("userId"))).isEmpty();
    }

    /** The home tab's notice bar leads to the 公告 rows: a notice shows its text; one withdrawn meanwhile is refused. */
    @Test
    public void noticeDetails() throws Exception {
        MessageCenterActivity centre = fromTab(AGENT_PHONE, 0, R.id.message);
        tap(centre.tabLayout.getTitleView(3));
        // every tab title reads on the tab row, the selected one and the others
        int row = ((android.graphics.drawable.ColorDrawable) centre.tabLayout.getBackground()).getColor();
        for (int i = 0; i < 4; i++) {
            reach(centre.tabLayout.getTitleView(i));
            // Every title, selected or not, needs a ratio of at least 3 against the row.
            assertTrue("tab " + i, contrast(centre.tabLayout.getTitleView(i).getCurrentTextColor(), row) >= 3);
        }
        RecyclerView notices = rows(centre, 3);
        waitFor(() -> notices.getChildCount() == 2);
        tap(notices.getChildAt(0));
        MessageCenterDetailsActivity details = follow(centre);
        waitFor(() -> text(details, R.id.message_title).equals("系统升级公告"));
        assertTrue(text(details, R.id.content).startsWith("本周六 0:00-2:00 系统升级"));

        // Removes N2 from the server after the list has loaded, so its row still shows but its
        // details request finds nothing.
        ApiServer.state().table("messages").remove(ApiServer.state().find("messages", "id", "N2"));
        tap(notices.getChildAt(1));
        follow(centre);
        waitFor(() -> "消息不存在".equals(lastToast()));
    }

    /** The contrast ratio of a text colour (its alpha laid over the background) and its background, 1 to 21. */
    static double contrast(int text, int background) {
        // The unsigned shift takes the top byte as alpha; for example, an alpha byte of 0x80 gives
        // 128/255 ≈ 0.5, so each text channel is blended half with the background.
        double alpha = (text >>> 24) / 255.0, lt = 0, lb = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            // i = 0, 1, 2 selects shifts of 16, 8 and 0, that is red, green and blue.
            double b = ((background >> (16 - 8 * i)) & 0xff) / 255.0;
            double t = alpha * ((text >> (16 - 8 * i)) & 0xff) / 255.0 + (1 - alpha) * b;
            // Linearises each channel (small values are divided by 12.92, the rest go through the
            // power curve) and adds it, weighted, into the relative luminance.
            lt += weights[i] * (t <= 0.03928 ? t / 12.92 : Math.pow((t + 0.055) / 1.055, 2.4));
            lb += weights[i] * (b <= 0.03928 ? b / 12.92 : Math.pow((b + 0.055) / 1.055, 2.4));
        }
        // Lighter over darker, each plus 0.05: black on white gives (1 + 0.05) / (0 + 0.05) = 21,
        // and equal colours give 1.
        return (Math.max(lt, lb) + 0.05) / (Math.min(lt, lb) + 0.05);
    }

    static RecyclerView rows(MessageCenterActivity centre, int tab) {
        // Picks the tab's fragment by index; the cast requires every tab to be a BusinessFragment.
        RecyclerView r = ((BusinessFragment) centre.fragments.get(tab)).recycler;
        waitFor(() -> r.getChildCount() > 0);
        return r;
    }

    /** From the home tab's message icon: a message opens where its type points and is marked read. */
    @Test
    public void openMessages() throws Exception {
        MessageCenterActivity centre = fromTab(AGENT_PHONE, 0, R.id.message_lin);
        // The agent starts with five unread messages.
        waitFor(() -> centre.unreadCount == 5);

        RecyclerView business = rows(centre, 0);
        assertEquals(1, business.getChildCount());
        assertEquals("商户入网成功", ((TextView) business.getChildAt(0).findViewById(R.id.message_title)).getText().toString());
        tap(business.getChildAt(0));
        // Tapping the business row opens the merchant detail screen with merchant M3006 from the
        // message.
        Intent merchant = shadowOf(centre).getNextStartedActivity();
        assertEquals(DirectlyDetailsActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("M3006", merchant.getStringExtra("merchantId"));
        // Opening the message marks N3 read on the server; the wait covers the asynchronous
        // request.
        waitFor(() -> read("N3", "A1001"));

        tap(centre.tabLayout.getTitleView(2));
        tap(rows(centre, 2).getChildAt(0));
        Intent device = shadowOf(centre).getNextStartedActivity();
        assertEquals(DeviceDetailsRecordActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("D0001", device.getStringExtra("deviceId"));

        // mark all read (the title bar's right part), then there is nothing left to mark
        View markAll = centre.titlebarView.getChildAt(2);
        tap(markAll);
        // The confirm dialog's right button sends the mark-all request.
        tap(centre.dialog.btnRight);
        waitFor(() -> "所有消息已读成功！".equals(lastToast()));
        assertTrue(read("N1", "A1001") && read("N8", "A1001"));
        tap(markAll);
        // A second press finds nothing unread and only shows a toast.
        waitFor(() -> "暂无未读消息！".equals(lastToast()));
    }
}
