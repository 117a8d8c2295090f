/*
 * Empty activity with a process-wide showing flag, shared by all instances and set through
 * setShowing.
 */
package com.bellalix.template.module.newuser.activity;

import androidx.appcompat.app.AppCompatActivity;

public class RedPacketActivityC extends AppCompatActivity {
    private static boolean showing;

    public static void setShowing(boolean showing) {
        RedPacketActivityC.showing = showing;
    }
}
