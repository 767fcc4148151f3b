// Stand-in for the AutoLayout library's activity (no registry serves it): a plain AppCompatActivity,
// without the screen-size scaling of the original.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
