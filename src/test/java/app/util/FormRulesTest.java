/*
 * Robolectric tests that pin the app's format rules: dates turned into dotted display forms and
 * compact server forms, the storage permission list with extra permissions appended, the password
 * filter, and a JSON round trip of the login reply.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.widget.EditText;

import com.zentalix.tgm.agent.model.GLoginModel;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.LimitTextWatchera_Pass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the forms and lists rest on: date forms sent and shown, permissions asked, password input, JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormRulesTest {

    @Test
    public void datesAreReadInAnyFormAndSentAsTheServerWants() {
        // A dashed input comes out dotted, and the time-of-day part keeps its colons.
        assertEquals("2026.03.05", DateUtils2.formatDateDotted("2026-03-05"));
        assertEquals("2026.03.05 08:09:10", DateUtils2.formatDateTimeDots("2026-03-05 08:09:10"));
        // The same day in dotted form and in the year-month-day-marker form both give compact
        // strings: one padded to midnight, the other to the last second of the day.
        assertEquals("20260305000000", DateUtils2.toCompactStartOfDay("2026.03.05"));
        assertEquals("20260305235959", DateUtils2.toCompactEndOfDay("2026年03月05日"));
        assertEquals("2026.03", DateUtils2.formatYearMonth("2026-03-05"));
    }

    @Test
    public void storagePermissionsOnThisSdkAndTheCameraAdded() {
        // The storage list is the single media-images permission under the SDK Robolectric runs.
        // Extra permissions are appended after it, in order.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PermissionUtils.getStoragePermissions());
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
    }

    @Test
    public void passwordFieldKeepsVisibleAsciiUpToFifteen() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new LimitTextWatchera_Pass(field));
        // The space and the two non-ASCII characters are dropped, leaving "abc" plus 13 digits (16
        // characters). Cutting that to 15 drops the final "3".
        field.setText("ab c密码1234567890123");
        assertEquals("abc123456789012", field.getText().toString());
    }

    @Test
    public void loginReplyRoundTripsThroughJson() {
        // The nested accessToken object must survive both parsing and re-serialising, not just the
        // top-level userType.
        GLoginModel model = JsonUtils.parseObject("{\"userType\":2,\"accessToken\":{\"tokenValue\":\"t1\"}}", GLoginModel.class);
        GLoginModel back = JsonUtils.parseObject(JsonUtils.toJSONString(model), GLoginModel.class);
        assertEquals(2, back.getUserType());
        assertEquals("t1", back.getAccessToken().getTokenValue());
    }
}
