/*
 * Robolectric tests for small helper classes, each driven through real platform objects: text
 * layout and measuring, a text watcher, dropdown item clicks, a parcelled saved state, a frame
 * callback, a value-handing task and audio wrappers. Callbacks record what they receive in the
 * shared list heard, and each test checks that list afterwards.
 */
package me.lornelor.simcardinfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.AbsSavedState;
import android.view.Choreographer;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import app.dispatch.FrameCallbackAdapter;
import app.dispatch.IndexedCallbackTask;
import app.dispatch.ValueListener;
import app.dropdown.SpinnerPopup;
import app.savedstate.ExtendableSavedState;
import app.text.SimpleTextWatcher;
import app.text.StaticLayoutBuilder;
import app.text.TextWidthMeasurer;
import app.ui.AudioCompat;
import app.ui.ItemClickDispatcher;
import app.widget.DropdownPopupMenu;

import com.google.android.gms.internal.ads.Uo;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own set-up activity and an
     * empty heard list.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    final ArrayList<Object> heard = new ArrayList<>();

    @Test
    public void staticLayoutBuilderLaysTextOut() throws Exception {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        String text = "SIM Card Info reads the SIM card";
        // A negative width is expected to give a zero-width layout rather than an error.
        StaticLayoutBuilder builder = new StaticLayoutBuilder(text, paint, -10);
        assertEquals(0, builder.build().getWidth());
        builder = new StaticLayoutBuilder(text, paint, 20);
        builder.maxLines = 1;
        builder.ellipsize = TextUtils.TruncateAt.END;
        builder.rtl = true;
        StaticLayout layout = builder.build();
        // With one line, 20 pixels of width and END ellipsizing, the builder must report an end
        // offset short of the full text. The layout's text is cut to exactly that length.
        assertTrue(builder.end < text.length());
        assertEquals(builder.end, layout.getText().length());
        // rtl shows up as opposite alignment and a right-to-left first paragraph.
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, layout.getAlignment());
        assertEquals(Layout.DIR_RIGHT_TO_LEFT, layout.getParagraphDirection(0));
        // one line: no break strategy
        assertEquals(Layout.BREAK_STRATEGY_SIMPLE, layout.getBreakStrategy());
        builder = new StaticLayoutBuilder(text, paint, 20);
        builder.spacingAdd = 4;
        builder.spacingMult = 2;
        layout = builder.build();
        // A fresh builder lays out several lines, uses the high-quality break strategy and keeps
        // the spacing values exactly.
        assertEquals(Layout.BREAK_STRATEGY_HIGH_QUALITY, layout.getBreakStrategy());
        assertEquals(4, layout.getSpacingAdd(), 0);
        assertEquals(2, layout.getSpacingMultiplier(), 0);
        assertEquals(Layout.DIR_LEFT_TO_RIGHT, layout.getParagraphDirection(0));
    }

    @Test
    public void textWidthMeasurerCachesUntilDirty() {
        // Built with null. The first measure fixes the width, and later calls return that cached
        // width until dirty is set.
        TextWidthMeasurer measurer = new TextWidthMeasurer(null);
        float width = measurer.measure("SIM");
        assertTrue(width > 0);
        // The longer text still returns the width of SIM, which proves the cache is used.
        assertEquals(width, measurer.measure("SIM Card Info"), 0);
        measurer.dirty = true;
        // After dirty is set, the longer text is measured afresh and comes out wider.
        assertTrue(measurer.measure("SIM Card Info") > width);
        measurer.dirty = true;
        // A null text is expected to measure as zero.
        assertEquals(0, measurer.measure(null), 0);
    }

    @Test
    public void simpleTextWatcherHearsTheChangedText() {
        EditText field = new EditText(activity);
        // Only afterTextChanged is overridden, so SimpleTextWatcher must itself give bodies to the
        // other TextWatcher methods.
        field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                heard.add(text.toString());
            }
        });
        field.setText("310260");
        assertEquals("310260", heard.get(0));
    }

    @Test
    public void itemClickDispatcherSelectsFromDropdownAndPopup() {
        View anchor = activity.getWindow().getDecorView();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[] {"GSM", "CDMA", "SIP"});
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(adapter);
        // Clicking row 2 of the dropdown's list must select position 2 on the spinner and dismiss
        // the popup.
        DropdownPopupMenu dropdown = new DropdownPopupMenu(spinner, adapter);
        dropdown.popupWindow.showAtLocation(anchor, 0, 0, 0);
        dropdown.listView.performItemClick(null, 2, 2);
        assertEquals(2, spinner.getSelectedItemPosition());
        assertFalse(dropdown.popupWindow.isShowing());

        SpinnerPopup popup = new SpinnerPopup(activity);
        popup.setAdapter(adapter);
        // The listener records the position and id, so the real click on row 1 logs 1 1.
        popup.setOnItemClickListener((parent, view, position, id) -> heard.add(position + " " + id));
        popup.popup.popupWindow.showAtLocation(anchor, 0, 0, 0);
        popup.popup.listView.performItemClick(anchor, 1, 1);
        assertEquals("CDMA", popup.getText().toString());
        assertFalse(popup.popup.popupWindow.isShowing());
        // no row and the popup hidden: no item, no position
        new ItemClickDispatcher(popup, 2).onItemClick(popup.popup.listView, null, -1, 0);
        assertEquals("", popup.getText().toString());
        assertEquals("[1 1, -1 " + Long.MIN_VALUE + "]", heard.toString());
    }

    @Test
    public void extendableSavedStateSurvivesAParcel() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putString("title", "SIM Info");
        // Putting first a second time replaces its value but keeps its place before second, and
        // the parcelled copy must preserve that.
        state.states.put("first", new Bundle());
        state.states.put("second", new Bundle());
        state.states.put("first", first);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the start.
        parcel.setDataPosition(0);
        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(2, copy.states.size);
        assertEquals("first", copy.states.keyAt(0));
        assertEquals("SIM Info", ((Bundle) copy.states.valueAt(0)).getString("title"));
        assertEquals("second", copy.states.keyAt(1));
    }

    @Test
    public void frameCallbackAdapterRunsOnTheNextFrame() {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(() -> heard.add("frame")));
        // idleFor advances the paused main looper's clock far enough for the Choreographer to
        // deliver the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("frame", heard.get(0));
    }

    @Test
    public void indexedCallbackTaskHandsItsValueOn() {
        // The listener is assigned to holder.j before the task runs with index 2 and value SIM,
        // and the task must hand both to onValue.
        Uo holder = new Uo();
        holder.j = new ValueListener() {
            @Override
            public void onValue(int index, Serializable value) {
                heard.add(index + " " + value);
            }

            @Override
            public void onFinish() {
            }
        };
        new IndexedCallbackTask(holder, 2, "SIM").run();
        assertEquals("2 SIM", heard.get(0));
    }

    @Test
    public void audioCompatReachesThePlatform() {
        AudioCompat.requestPermissions(activity, new String[] {"android.permission.RECORD_AUDIO"});
        // AudioCompat is expected to use request code 12345 for its permission prompt.
        assertEquals(12345, shadowOf(activity).getLastRequestedPermission().requestCode);
        AudioManager manager = activity.getSystemService(AudioManager.class);
        // The wrapper must return as many output devices as the platform call does.
        assertEquals(manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).length,
                AudioCompat.getOutputDevices(manager).length);
        // A track built from the wrapped builder must reach STATE_INITIALIZED under Robolectric.
        AudioTrack track = AudioCompat.setStreamTransferMode(AudioCompat.newBuilder()).build();
        assertEquals(AudioTrack.STATE_INITIALIZED, track.getState());
    }
}
