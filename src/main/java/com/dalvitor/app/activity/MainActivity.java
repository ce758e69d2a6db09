/*
 * Hosts one fragment at a time in fl_main. It starts with a CourseFragment, then on every change
 * of the rg_main radio group it shows a new CourseFragment for rb_course and a CourseFragment_03
 * for any other button.
 */
package com.dalvitor.app.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalvitor.app.R;
import com.dalvitor.app.fragment.CourseFragment;
import com.dalvitor.app.fragment.CourseFragment_03;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        show(new CourseFragment());
        RadioGroup mRadioGroup = findViewById(R.id.rg_main);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                show(checkedId == R.id.rb_course ? new CourseFragment() : new CourseFragment_03());
            }
        });
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment fl_main holds, so every switch builds a fresh fragment
        // that loads its data again; commit carries the change out later on the main thread, not
        // at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commit();
    }
}
