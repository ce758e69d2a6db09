/*
 * Opens through launch with a course id in the extra courseid and shows it as the only content, a
 * TextView built in code.
 */
package com.dalvitor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PsVideoDetailsActivity2 extends AppCompatActivity {

    public static void launch(Context context, String courseid) {
        Intent intent = new Intent(context, PsVideoDetailsActivity2.class);
        intent.putExtra("courseid", courseid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv_course = new TextView(this);
        // A missing extra shows as 课程 null, because string concatenation turns null into "null".
        tv_course.setText("课程 " + getIntent().getStringExtra("courseid"));
        setContentView(tv_course);
    }
}
