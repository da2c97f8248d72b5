// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.ViewPagerHelper: forwards the
// ViewPager's page selection to the indicator.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Forwards selection only, while the library's bind also passes scroll offsets and
        // scroll-state changes to the indicator.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
