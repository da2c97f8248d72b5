/*
 * Mutable static settings shared process-wide: flag, limit, counter, ratio.
 */
package com.eldalin.renren.utils.kt.ad;

public class DramaDetailConfig {
    public static Integer flag = 1;
    public static int limit = 100;
    public static int count = 0;
    public static float ratio = 0.0f;
}
