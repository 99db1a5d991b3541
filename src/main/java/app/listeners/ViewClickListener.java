/*
 * One click handler shared by two kinds of view and chosen by kind: target is a
 * DrawerToggleListener for kind 4 and a ContactsFragment for every other kind. The contacts branch
 * checks READ_CONTACTS and requests it when it is missing. Otherwise it shows a progress dialog
 * and starts a LoadSimContactsTask.
 */
package app.listeners;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.ContactsFragment;
import app.ui.DrawerToggleListener;
import app.ui.LoadSimContactsTask;

import helpers.PermissionHelper;

import permission.PermissionCompat;

/**
 * Kind 4 toggles the start drawer of a DrawerToggleListener; kind 2 reads the SIM contacts of a
 * ContactsFragment, asking READ_CONTACTS first when it is not held.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public ViewClickListener(
            final Object target,
            final int kind) {

        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(
            final View view) {

        switch (kind) {

            case 4:
                final DrawerLayout drawerLayout = ((DrawerToggleListener) target).drawerLayout;
                final View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);

                // An open start drawer closes every drawer; a missing or closed start drawer leads
                // to opening the start drawer.
                if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;

            // Every kind but 4 lands here, so target must be a ContactsFragment or the cast
            // throws.
            default:
                final ContactsFragment fragment = (ContactsFragment) target;

                if (PermissionCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.request(fragment.getActivity(), Manifest.permission.READ_CONTACTS);
                    // Only the request is sent; nothing is read on this click.
                    break;
                }

                // The dialog goes into a static field on ContactsFragment, where code outside this
                // listener can reach it.
                ContactsFragment.progressDialog =
                        ProgressDialog.show(fragment.getActivity(), null, "Reading the SIM contacts…");
                new LoadSimContactsTask(fragment, fragment).execute();
                break;
        }
    }
}
