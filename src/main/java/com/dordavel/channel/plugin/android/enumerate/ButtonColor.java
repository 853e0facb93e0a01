/*
 * Maps a button colour name to one of seven colour resources, with UNKNOWN as the fallback. Each
 * constant pairs the name it is parsed from with an Android colour resource id, read back through
 * getColor.
 */
package com.dordavel.channel.plugin.android.enumerate;

import com.dordavel.channel.plugin.android.R;

public enum ButtonColor {
    COBALT("cobalt", R.color.ch_bgtxt_cobalt_normal),
    GREEN("green", R.color.ch_bgtxt_green_normal),
    ORANGE("orange", R.color.ch_bgtxt_orange_normal),
    RED("red", R.color.ch_bgtxt_red_normal),
    PINK("pink", R.color.ch_bgtxt_pink_normal),
    PURPLE("purple", R.color.ch_bgtxt_purple_normal),
    BLACK("black", R.color.ch_txt_black_darkest),
    /**
     * UNKNOWN has a null variant, so getColorVariant can return null for it.
     */
    UNKNOWN(null, R.color.ch_txt_black_darker);

    private int color;
    private String colorVariant;

    public static ButtonColor fromString(String variant) {
        if (variant != null)
            switch (variant.toLowerCase()) {
                case "cobalt": return COBALT;
                case "green": return GREEN;
                case "orange": return ORANGE;
                case "red": return RED;
                case "pink": return PINK;
                case "purple": return PURPLE;
                case "black": return BLACK;
            }
        return UNKNOWN;
    }

    ButtonColor(String colorVariant, int color) {
        this.colorVariant = colorVariant;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getColorVariant() {
        return colorVariant;
    }
}
