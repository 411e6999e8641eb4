/*
 * A checkbox with Material theming. The constructor wraps its context in the theme overlay,
 * applies any buttonTint from XML and reads the useMaterialThemeColors flag. When that flag is set
 * and no tint exists, attaching to a window builds, caches and applies a four-state tint from
 * theme colors; turning the flag off clears the tint.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialThemeCheckBox extends AppCompatCheckBox {
  private static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
  /**
   * Each row pairs with the color at the same index below; a minus sign means the state is absent,
   * so every enabled/checked combination matches exactly one row.
   */
  private static final int[][] stateList = {
      {android.R.attr.state_enabled, android.R.attr.state_checked},
      {android.R.attr.state_enabled, -android.R.attr.state_checked},
      {-android.R.attr.state_enabled, android.R.attr.state_checked},
      {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };
  /**
   * Built on first use and reused afterwards, so later theme changes do not alter it.
   */
  private ColorStateList tintList;
  private boolean useMaterialThemeColors;

  public MaterialThemeCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.checkboxStyle);
  }

  public MaterialThemeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    // The overlay is applied before super so the view and the attributes read below resolve
    // against the wrapped theme; getContext then returns that wrapped context.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
    context = getContext();

    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialCheckBox,
            defStyleAttr,
            defStyleRes);

    if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(
          this, MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCheckBox_buttonTint));
    }

    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (this.tintList == null) {
      int[][] checkboxStates = stateList;
      int selectedColor =
          MaterialColors.getColor(this, R.attr.colorControlActivated);
      int onSurfaceColor =
          MaterialColors.getColor(this, R.attr.colorOnSurface);
      int surfaceColor =
          MaterialColors.getColor(this, R.attr.colorSurface);
      int[] defaultColors = new int[checkboxStates.length];
      // Each color is layered over the surface color: checked and enabled gets the full activated
      // color, unchecked and enabled gets on-surface at 0.54 alpha, and both disabled states get
      // it at 0.38.
      defaultColors[0] = MaterialColors.layer(surfaceColor, selectedColor, 1f);
      defaultColors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f);
      defaultColors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
      defaultColors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
      this.tintList = new ColorStateList(checkboxStates, defaultColors);
    }
    return tintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A tint already set, such as buttonTint from XML, takes precedence over the theme colors.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false sets the tint to null, which removes any tint, including one from XML.
    CompoundButtonCompat.setButtonTintList(
          this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
