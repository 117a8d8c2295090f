/*
 * Empty AppCompatActivity that ActivityTaskAction opens at the end of a launch.
 */
package com.bellalix.template.module.main;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
