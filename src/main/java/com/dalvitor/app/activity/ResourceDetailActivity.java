/*
 * Shows the json string extra as the whole screen in a TextView built in code; a missing extra
 * shows as empty text.
 */
package com.dalvitor.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResourceDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv_json = new TextView(this);
        tv_json.setText(getIntent().getStringExtra("json"));
        setContentView(tv_json);
    }
}
