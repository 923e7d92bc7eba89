// Stand-in for com.avs.removebg.BackgroundOperationActivity, the AI background removal of the Play dynamic feature
// "removebg", whose code is not in the project (and the split-install stand-in never installs it). The bitmap goes in
// and out through CutOutHolder; this stand-in leaves it there unchanged and returns at once.
package com.avs.removebg;

import android.app.Activity;
import android.os.Bundle;

public class BackgroundOperationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
