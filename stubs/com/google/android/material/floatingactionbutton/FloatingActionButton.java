// Stand-in for material's FloatingActionButton (the library can't be had here): a round button
// with a word on it.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color is fixed here, not taken from the theme.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(0xFFC51162);
        setBackground(circle);
        setTextColor(0xFFFFFFFF);
    }
}
