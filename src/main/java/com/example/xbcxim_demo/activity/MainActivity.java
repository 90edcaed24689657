/*
 * Forwards straight to the main screen class the application object names, then finishes so this
 * screen does not stay on the back stack.
 */
package com.example.xbcxim_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtario.appbase.AppBaseApplication;

/**
 * Where an IM notification leads: the app's main screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ((AppBaseApplication) getApplication()).getMainActivityClass()));
        finish();
    }
}
