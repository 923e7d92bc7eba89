/*
 * Copies a system caption style into an immutable value object with public final fields.
 * fromSystemStyle chooses a converter by SDK level: from API 21 each attribute the user left unset
 * falls back to the matching value in DEFAULT, while the older path copies the style's raw fields
 * and always uses a transparent window color.
 */
package app.ui.caption;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

import android.os.Build;

/**
 * Caption rendering style compatibility shim.
 *
 * @see android.view.accessibility.CaptioningManager.CaptionStyle
 */
public final class CaptionStyleCompat {

  /** Default caption style, used where the system style leaves a value unset. */
  public static final CaptionStyleCompat DEFAULT =
      new CaptionStyleCompat(Color.WHITE, Color.BLACK, Color.TRANSPARENT,
          0, Color.WHITE, null);

  public final int foregroundColor;
  public final int backgroundColor;
  public final int windowColor;
  /**
   * Edge style value taken from the system style; DEFAULT uses 0.
   */
  public final int edgeType;
  public final int edgeColor;
  /**
   * May be null, as it is in DEFAULT.
   */
  public final Typeface typeface;

  public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor,
      int edgeType, int edgeColor, Typeface typeface) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.windowColor = windowColor;
    this.edgeType = edgeType;
    this.edgeColor = edgeColor;
    this.typeface = typeface;
  }

  /**
   * Creates a {@link CaptionStyleCompat} equivalent to a provided
   * {@link android.view.accessibility.CaptioningManager.CaptionStyle}.
   *
   * @param style The style to convert.
   * @return A equivalent compatibility style.
   */
  @TargetApi(19)
  public static CaptionStyleCompat fromSystemStyle(CaptioningManager.CaptionStyle style) {
    // Example: on API 21 or later, a style whose hasWindowColor() is false gets Color.TRANSPARENT
    // from DEFAULT; below API 21 the window color is Color.TRANSPARENT whatever the style holds.
    return Build.VERSION.SDK_INT >= 21 ? fromStyleApi21(style) : fromLegacyStyle(style);
  }

  @TargetApi(19)
  private static CaptionStyleCompat fromLegacyStyle(CaptioningManager.CaptionStyle captionStyle) {
    // No fallback to DEFAULT here: foreground, background, edge type and edge color are copied
    // exactly as the style holds them.
    return new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor,
        Color.TRANSPARENT, captionStyle.edgeType, captionStyle.edgeColor,
        captionStyle.getTypeface());
  }

  @TargetApi(21)
  private static CaptionStyleCompat fromStyleApi21(CaptioningManager.CaptionStyle captionStyle) {
    // Each attribute is checked on its own, so the result can mix user values with DEFAULT ones;
    // the typeface has no such check and comes from getTypeface() directly.
    return new CaptionStyleCompat(
        captionStyle.hasForegroundColor() ? captionStyle.foregroundColor : DEFAULT.foregroundColor,
        captionStyle.hasBackgroundColor() ? captionStyle.backgroundColor : DEFAULT.backgroundColor,
        captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor,
        captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
        captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
        captionStyle.getTypeface());
  }

}
