// Stand-in for material's NavigationView (the library can't be had here): its items are child
// views whose ids are the menu ids.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import navigation.ItemSelectionListener;

public class NavigationView extends LinearLayout {
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(ItemSelectionListener listener) {
        for (int index = 0; index < getChildCount(); index++) {
            // Only children present now get the listener; ones added later stay unwired.
            getChildAt(index).setOnClickListener(listener::onNavigationItemSelected);
        }
    }

    public void setCheckedItem(int id) {
        for (int index = 0; index < getChildCount(); index++) {
            View item = getChildAt(index);
            ((Checkable) item).setChecked(item.getId() == id);
        }
    }
}
