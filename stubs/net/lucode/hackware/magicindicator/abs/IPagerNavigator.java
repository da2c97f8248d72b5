// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);

    void onAttachToMagicIndicator();
}
