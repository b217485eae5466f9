/** Stand-in for JPush (cn.jiguang.sdk:jpush, not served here): a custom (in-app) message. */
package cn.jpush.android.api;

public class CustomMessage {
    /**
     * This is the only field here; the library's CustomMessage also carries the title, content
     * type and extras.
     */
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
