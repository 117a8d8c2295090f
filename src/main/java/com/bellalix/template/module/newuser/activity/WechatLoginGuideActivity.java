/*
 * Empty activity; the tests expect a launch with local notification type 4 to open it.
 */
package com.bellalix.template.module.newuser.activity;

import androidx.appcompat.app.AppCompatActivity;

public class WechatLoginGuideActivity extends AppCompatActivity {
}
