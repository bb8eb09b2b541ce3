// Stand-in for the JPush SDK's cn.jpush.android.api.JPushMessage, the result of a tag, alias or
// mobile-number operation; the app only passes it to the base class.
package cn.jpush.android.api;

/**
 * Empty here; the SDK's result carries alias, tags and error code.
 */
public class JPushMessage {
}
