// Stand-in for the Umeng share SDK's com.umeng.socialize.media.ShareCallbackActivity, the screen a
// share platform's app returns to after a share. Here no platform app exists, so the share result
// is reported by ShareAction itself and this screen only closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Closes itself as soon as it is created or handed a new intent, after storing that intent, so it
 * passes no share result to any listener.
 */
public class ShareCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
