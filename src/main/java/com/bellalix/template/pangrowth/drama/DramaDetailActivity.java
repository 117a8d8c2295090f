/*
 * Empty activity; the tests expect a launch carrying DeepLinkChecker.EXTRA_DRAMA_ID to open it.
 */
package com.bellalix.template.pangrowth.drama;

import androidx.appcompat.app.AppCompatActivity;

public class DramaDetailActivity extends AppCompatActivity {
}
