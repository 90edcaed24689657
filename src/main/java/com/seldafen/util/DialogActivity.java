package com.seldafen.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldafen.R;

/**
 * A dialog shown from outside any screen (e.g. after a forced logout): the "message" extra and one
 * button titled by "leftBtnStr" that opens the login screen.
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Outside touches don't close the dialog, so the user answers through the button.
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_message)).setText(getIntent().getStringExtra("message"));
        Button button = (Button) findViewById(R.id.dialog_left_btn);
        button.setText(getIntent().getStringExtra("leftBtnStr"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SystemFunction.launcherLoginAction());
                // Limits the login intent to this app, even if another app declares the same
                // action.
                intent.setPackage(getPackageName());
                startActivity(intent);
                // Finished after the login screen starts, so the dialog is not left behind it.
                finish();
            }
        });
    }
}
