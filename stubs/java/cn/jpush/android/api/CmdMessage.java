// Stand-in for the JPush SDK's cn.jpush.android.api.CmdMessage, the result of an SDK command; the
// app only logs it.
package cn.jpush.android.api;

/**
 * Empty here; the SDK's class carries the command, error code and message.
 */
public class CmdMessage {
}
