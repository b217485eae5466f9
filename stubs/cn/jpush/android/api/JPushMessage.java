/** Stand-in for JPush (cn.jiguang.sdk:jpush, not served here): the answer to a tag/alias/mobile-number request (no fields are read by the app). */
package cn.jpush.android.api;

public class JPushMessage {
}
