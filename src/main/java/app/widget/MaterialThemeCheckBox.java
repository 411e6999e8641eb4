package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.q0_2;

import com.google.android.material.internal.u_2;

import h3.c_2;
import h3.k_2;
import h3.l_2;

import w3.f_2;

public class MaterialThemeCheckBox extends q0_2 {
  private static final int defStyleRes = k_2.n;
  private static final int[][] stateList = {
      {android.R.attr.state_enabled, android.R.attr.state_checked},
      {android.R.attr.state_enabled, -android.R.attr.state_checked},
      {-android.R.attr.state_enabled, android.R.attr.state_checked},
      {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };
  private ColorStateList tintList;
  private boolean useMaterialThemeColors;

  public MaterialThemeCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, c_2.w);
  }

  public MaterialThemeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(d4.b_2.c(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
    context = getContext();

    TypedArray attributes =
        u_2.h(
            context,
            attrs,
            l_2.Y2,
            defStyleAttr,
            defStyleRes);

    if (attributes.hasValue(l_2.Z2)) {
      androidx.core.widget.f_2.c(
          this, f_2.a(context, attributes, l_2.Z2));
    }

    useMaterialThemeColors = attributes.getBoolean(l_2.a3, false);

    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (this.tintList == null) {
      int[][] checkboxStates = stateList;
      int selectedColor =
          q3.b_2.c(this, c_2.f);
      int onSurfaceColor =
          q3.b_2.c(this, c_2.h);
      int surfaceColor =
          q3.b_2.c(this, c_2.k);
      int[] defaultColors = new int[checkboxStates.length];
      defaultColors[0] = q3.b_2.f(surfaceColor, selectedColor, 1f);
      defaultColors[1] = q3.b_2.f(surfaceColor, onSurfaceColor, 0.54f);
      defaultColors[2] = q3.b_2.f(surfaceColor, onSurfaceColor, 0.38f);
      defaultColors[3] = q3.b_2.f(surfaceColor, onSurfaceColor, 0.38f);
      this.tintList = new ColorStateList(checkboxStates, defaultColors);
    }
    return tintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useMaterialThemeColors && androidx.core.widget.f_2.b(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    androidx.core.widget.f_2.c(
          this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
