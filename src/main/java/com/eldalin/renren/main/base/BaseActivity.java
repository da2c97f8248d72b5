/*
 * Holds two process-wide static flags that together make the drama page open only once per run.
 */
package com.eldalin.renren.main.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    /** Whether the drama page is to be opened once on start. */
    public static boolean IS_1_OR_NOT_0_TAG;
    /** Set once that page has been opened. */
    public static boolean IS_1_SHOW_ONCE;
}
