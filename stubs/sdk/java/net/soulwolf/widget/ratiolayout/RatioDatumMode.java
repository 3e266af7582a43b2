// Stand-in for soulwolf RatioLayout (net.soulwolf.widget.ratiolayout): which side the ratio is
// measured from.
package net.soulwolf.widget.ratiolayout;

public enum RatioDatumMode {
    /** From whichever side has a fixed size: the width if it has one, else the height. */
    DATUM_AUTO
}
