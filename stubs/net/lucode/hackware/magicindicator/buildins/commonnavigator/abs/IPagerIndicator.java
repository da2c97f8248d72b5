// Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerIndicator (the app returns none).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
