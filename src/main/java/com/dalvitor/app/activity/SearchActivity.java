/*
 * Fills the screen with a single EditText built in code, whose hint reads 搜索, and uses no layout
 * file.
 */
package com.dalvitor.app.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText et_search = new EditText(this);
        et_search.setHint("搜索");
        setContentView(et_search);
    }
}
