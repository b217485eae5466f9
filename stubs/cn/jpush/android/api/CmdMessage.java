/** Stand-in for JPush (cn.jiguang.sdk:jpush, not served here): the result of an SDK command (no fields are read by the app). */
package cn.jpush.android.api;

public class CmdMessage {
}
