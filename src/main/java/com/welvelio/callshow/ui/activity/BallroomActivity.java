package com.welvelio.callshow.ui.activity;

import android.app.Activity;

/** A plain screen with its title from the manifest; the app says no more of it. */
public class BallroomActivity extends Activity {
}
