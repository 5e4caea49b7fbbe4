/*
 * Robolectric tests of WriteTextActivity, the text composer: each control is driven directly and
 * the live preview is checked after every change, then done is expected to set result code 111
 * with a Text extra holding the chosen values. The second test shows that done with nothing typed
 * still returns a Text whose text is empty.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.utils.Text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WriteTextActivityTest {

    /**
     * Lays the colour picker out at 1000x40 px and sends one ACTION_DOWN at fraction × width,
     * vertically centred at y 20; a fraction of 1/7 gives x ≈ 142.9. Only a down event is sent, so
     * the assertions expect the colour to change on touch-down alone.
     */
    private static void touch(View bar, float fraction) {
        bar.layout(0, 0, 1000, 40);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1000 * fraction, 20, 0));
    }

    @Test
    public void theComposerChangesItsPreviewAndReturnsTheText() {
        Activity activity = Robolectric.buildActivity(WriteTextActivity.class).setup().get();
        TextView preview = activity.findViewById(R.id.preview);

        ((EditText) activity.findViewById(R.id.text)).setText("Hello frame");
        assertEquals("Hello frame", preview.getText().toString());
        touch(activity.findViewById(R.id.picker_text_color), 1f / 7); // red on the spectrum
        assertEquals(android.graphics.Color.RED, preview.getCurrentTextColor());
        ((SeekBar) activity.findViewById(R.id.text_size_seekbar)).setProgress(50);
        // Seekbar progress 50 is expected as 50 sp, found by dividing the preview's pixel size by
        // scaledDensity.
        assertEquals(50f, preview.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.1);
        touch(activity.findViewById(R.id.picker_shadow_color), 1f / 7 * 5);
        ((SeekBar) activity.findViewById(R.id.shadow_color_seekbar)).setProgress(6);
        // Shadow seekbar progress 6 appears as a horizontal shadow offset of 6.
        assertEquals(6f, preview.getShadowDx(), 0.01);
        // The typeface is captured before font5 is checked, so the assertion requires only that it
        // changed.
        android.graphics.Typeface before = preview.getTypeface();
        ((RadioButton) activity.findViewById(R.id.font5)).setChecked(true);
        assertNotEquals(before, preview.getTypeface());

        activity.findViewById(R.id.img_done).performClick();
        // 111 is the result code that FrameEditorToolsTest uses when it delivers a composed text
        // to the editor.
        assertEquals(111, shadowOf(activity).getResultCode());
        Text text = (Text) shadowOf(activity).getResultIntent().getSerializableExtra(activity.getString(R.string.text_view_model));
        assertEquals("Hello frame", text.getText());
        assertEquals(50f, text.getTextSize(), 0.01);
        assertEquals(6f, text.getShadowSize(), 0.01);
        // Checking font5 is expected to set the font name DejaVuSansMono.
        assertEquals("DejaVuSansMono", text.getFont());
        // The returned colour has to match whatever the preview currently shows, which the earlier
        // spectrum touch set to red.
        assertEquals(preview.getCurrentTextColor(), text.getTextColor());
    }

    @Test
    public void anEmptyTextIsReturnedAsItIs() {
        Activity activity = Robolectric.buildActivity(WriteTextActivity.class).setup().get();
        // With nothing typed, done still sets code 111, and the Text's text is an empty string
        // rather than null.
        activity.findViewById(R.id.img_done).performClick();
        assertEquals(111, shadowOf(activity).getResultCode());
        Text text = (Text) shadowOf(activity).getResultIntent().getSerializableExtra(activity.getString(R.string.text_view_model));
        assertEquals("", text.getText());
    }
}
