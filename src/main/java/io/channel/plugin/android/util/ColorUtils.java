package io.channel.plugin.android.util;

public final class ColorUtils {

  /**
   * Set the alpha component of <code>color</code> to be <code>alphaRatio</code> * 255
   * <p>
   * ex : <code>setAlpha(Color.BLACK, 0.12)</code> => 12% black color
   *
   * @param color      The color whose alpha should be changed
   * @param alphaRatio The alpha value
   * @return The color with the updated alpha component
   * @throws IllegalArgumentException If alphaRatio is not between 0.0 and 1.0.
   */
  public static int setAlpha(int color, double alphaRatio) {
    // Out-of-range ratios, and NaN, fail here because the check is written as a negation.
    if (!(0.0 <= alphaRatio && alphaRatio <= 1.0)) {
      throw new IllegalArgumentException(
          "alphaRatio must be between 0.0 and 1.0 [input : " + alphaRatio + "]"
      );
    } else {
      // The cast truncates toward zero, for example 0.12 * 255 = 30.6, which gives alpha 30.
      return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int) (255 * alphaRatio));
    }
  }
}
