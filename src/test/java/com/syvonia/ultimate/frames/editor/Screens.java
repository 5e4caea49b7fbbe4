package com.syvonia.ultimate.frames.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** What the tests read of a screen and do on it as a user would. */
public final class Screens {

    private Screens() {
    }

    /**
     * Zero while the list has no adapter yet, so a wait on the count can poll before any data
     * arrives.
     */
    public static int count(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The list's row at the position, laid out on a phone-sized screen. */
    public static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // A list never measured and laid out has no view holders, so the lookup would find
        // nothing; 4000 pixels tall keeps many rows bound at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        // Throws a NullPointerException when the position is not among the rows laid out.
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity opened last, and its intent. */
    public static Intent opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
