/*
 * Keeps a DrawerArrowDrawable and the toggle's accessibility description in step with drawer
 * events. When the drawer closes, it asks MainActivity to show a menu item that was picked while
 * the drawer was open. The constructor picks a toggle delegate: one for a Toolbar, one for an
 * ActionBarOwner activity, or a NavigationIconAdapter for any other activity.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.actionbar.ActionBarDelegate;
import app.actionbar.ActionBarOwner;
import app.actionbar.CompatDelegate;
import app.actionbar.DelegatingActivity;
import app.actionbar.DrawerToggleDelegate;

import app.navigation.NavigationIconAdapter;
import app.toolbar.ToolbarDrawerDelegate;
import app.drawer.DrawerListener;
import app.listeners.ViewClickListener;
import app.graphics.DrawerArrowDrawable;

import me.lornelor.simcardinfo.MainActivity;

public final class DrawerToggleListener implements DrawerListener {
   public final DrawerToggleDelegate toggle;
   public final int openRes;
   public final int closeRes;
   public final DrawerArrowDrawable drawable;
   public boolean opened;
   public final MainActivity activity;
   public final DrawerLayout drawerLayout;

   public DrawerToggleListener(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar) {
      this.activity = activity;
      this.opened = false;
      DrawerToggleDelegate toggle;
      // A toolbar takes precedence, and its navigation clicks are routed through ViewClickListener
      // kind 4. Without a toolbar, the host activity's type decides the delegate.
      if (toolbar != null) {
         toggle = new ToolbarDrawerDelegate(toolbar);
         toolbar.setNavigationOnClickListener(new ViewClickListener(this, 4));
      } else if (hostActivity instanceof ActionBarOwner) {
         CompatDelegate delegate = ((DelegatingActivity)hostActivity).getDelegate();
         toggle = new ActionBarDelegate(delegate, 2);
      } else {
         toggle = new NavigationIconAdapter(hostActivity, 8);
      }

      this.toggle = toggle;
      this.drawerLayout = drawerLayout;
      this.openRes = 2131755190;
      this.closeRes = 2131755189;
      // The drawable is themed from the delegate's context, so the delegate must be chosen before
      // this line.
      this.drawable = new DrawerArrowDrawable(this.toggle.getThemedContext());
      this.toggle.getUpIndicator();
   }

   @Override
   public final void onDrawerSlide(float slideOffset) {
      // Offsets are clamped to 0..1, e.g. -0.2 becomes 0 and 1.3 becomes 1.
      float offset = Math.min(1.0F, Math.max(0.0F, slideOffset));
      this.setProgress(offset);
   }

   @Override
   public final void onDrawerOpened(View drawerView) {
      this.setProgress(1.0F);
      // While open, the description is set to closeRes; onDrawerClosed sets it back to openRes.
      this.toggle.setDescription(this.closeRes);
   }

   @Override
   public final void onDrawerClosed(View drawerView) {
      this.setProgress(0.0F);
      this.toggle.setDescription(this.openRes);
      MainActivity activity = this.activity;
      int currentId = activity.currentItemId;
      int pendingId = activity.pendingItemId;
      // Switch to the item picked while the drawer was open
      if (currentId != pendingId) {
         activity.showFragmentForMenuItem(pendingId, false);
      }

   }

   /**
    * verticalMirror changes only at the end points: true at exactly 1 and false at exactly 0. A
    * slide back to 0.5 after opening keeps it true. Each real change calls invalidateSelf, and
    * setting the same progress again causes no redraw.
    */
   public final void setProgress(float progress) {
      DrawerArrowDrawable arrow = this.drawable;
      if (progress == 1.0F) {
         if (!arrow.verticalMirror) {
            arrow.verticalMirror = true;
            arrow.invalidateSelf();
         }
      } else if (progress == 0.0F && arrow.verticalMirror) {
         arrow.verticalMirror = false;
         arrow.invalidateSelf();
      }

      if (arrow.progress != progress) {
         arrow.progress = progress;
         arrow.invalidateSelf();
      }

   }
}
