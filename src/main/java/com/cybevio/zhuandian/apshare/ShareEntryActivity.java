/*
 * An activity whose behaviour comes entirely from the sharing SDK's ShareCallbackActivity.
 */
package com.cybevio.zhuandian.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
