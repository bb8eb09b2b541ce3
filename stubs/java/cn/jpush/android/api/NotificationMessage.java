// Stand-in for the JPush SDK's cn.jpush.android.api.NotificationMessage, a notification push.
package cn.jpush.android.api;

/**
 * Only the extras here; the SDK's message also has title, content and id.
 */
public class NotificationMessage {

    /** The notification's extras as a JSON object string. */
    public String notificationExtras;
}
