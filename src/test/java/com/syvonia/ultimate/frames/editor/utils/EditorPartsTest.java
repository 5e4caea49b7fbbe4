/*
 * Checks two editor helpers with native graphics: Utils.combineBitmapswithMargin, which puts a
 * slot picture at pixel offsets into a new picture where the base is transparent, and
 * MultitouchListener, which moves a touched view by the finger's travel and hands a touch without
 * travel to its gesture callback.
 */
package com.syvonia.ultimate.frames.editor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvonia.ultimate.frames.editor.utils.Editor.MultitouchListener;
import com.syvonia.ultimate.frames.editor.utils.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The rules the editors rest on: composing a slot onto the picture, and moving what is added. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPartsTest {

    @Test
    public void aSlotIsDrawnAtItsMarginsUnderTheBase() {
        // A 100 by 80 blue base with a 20 by 10 transparent window at x 30 to 49 and y 40 to 49,
        // crossed by a white column at x 35.
        Bitmap base = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        base.eraseColor(Color.BLUE);
        for (int x = 30; x < 50; x++) {
            for (int y = 40; y < 50; y++) base.setPixel(x, y, x == 35 ? Color.WHITE : Color.TRANSPARENT); // a window, a stroke of text over it
        }
        Bitmap slot = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        slot.eraseColor(Color.RED);

        // Margins of 30 and 40 put the 20 by 10 slot exactly over the window.
        Bitmap result = Utils.combineBitmapswithMargin(slot, 30, 40, base);

        assertEquals(100, result.getWidth());
        // The window corners (30,40) and (49,49) are slot pixels (0,0) and (19,9), so the slot is
        // neither shifted nor cut.
        assertEquals(Color.RED, result.getPixel(30, 40));
        assertEquals(Color.RED, result.getPixel(49, 49));
        assertEquals(Color.WHITE, result.getPixel(35, 45));
        // The pixels just left of the window and just below it stay blue, so the slot covers no
        // more than its own size.
        assertEquals(Color.BLUE, result.getPixel(29, 40));
        assertEquals(Color.BLUE, result.getPixel(30, 50));
        // The base keeps its window, so the result is a separate bitmap.
        assertEquals(Color.TRANSPARENT, base.getPixel(30, 40));
    }

    /**
     * Every event of one gesture shares its down time.
     */
    private static MotionEvent event(long down, int action, float x, float y) {
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void aDragMovesTheViewAndATapReachesTheGestureControl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout parent = new RelativeLayout(activity);
        View added = new View(activity);
        parent.addView(added);
        List<String> gestures = new ArrayList<>();
        MultitouchListener listener = new MultitouchListener(null, parent, null, true, null);
        listener.setOnGestureControl(new MultitouchListener.OnGestureControl() {
            @Override
            public void onClick() {
                gestures.add("click");
            }

            @Override
            public void onLongClick() {
                gestures.add("long");
            }
        });

        long down = SystemClock.uptimeMillis();
        listener.onTouch(added, event(down, MotionEvent.ACTION_DOWN, 10, 10));
        // A drag from (10,10) to (40,60) must move the view by 30 and 50.
        listener.onTouch(added, event(down, MotionEvent.ACTION_MOVE, 40, 60));
        listener.onTouch(added, event(down, MotionEvent.ACTION_UP, 40, 60));
        assertEquals(30f, added.getTranslationX(), 0.01);
        assertEquals(50f, added.getTranslationY(), 0.01);
        assertTrue(gestures.isEmpty());

        down = SystemClock.uptimeMillis();
        // Down and up at one point count as a click, and the view keeps its offset from the drag.
        listener.onTouch(added, event(down, MotionEvent.ACTION_DOWN, 5, 5));
        listener.onTouch(added, event(down, MotionEvent.ACTION_UP, 5, 5));
        assertEquals(List.of("click"), gestures);
        assertEquals(30f, added.getTranslationX(), 0.01);
    }
}
