/*
 * Builds an image message for the WeChat SDK, attaches a JPEG thumbnail scaled from the same
 * bitmap, and hands the message to the given API object in one call.
 */
package app.util;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares a picture to WeChat.
 */
public class WxShareUtil {

    /**
     * Thumbnail edge in pixels; both sides are scaled to it.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Sends the bitmap as an image message; scene is SendMessageToWX.Req.WXSceneSession (a chat,
     * 0) or WXSceneTimeline (moments, 1).
     */
    public static void shareImage(IWXAPI api, Bitmap bitmap, int scene) {
        if (api == null || bitmap == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        // createScaledBitmap may return the source itself when it is already this size, which is
        // why recycling below is skipped in that case.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        message.thumbData = toJpeg(thumb);
        if (thumb != bitmap) {
            thumb.recycle();
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // A tag for this request, built from the current time in milliseconds.
        request.transaction = "img" + System.currentTimeMillis();
        request.message = message;
        request.scene = scene;
        api.sendReq(request);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
