/*
 * Stand-in for the StoriesProgressView library (not served here): one bar per story, each filling
 * over the story's duration; the listener hears of each next story and of the end.
 */
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class StoriesProgressView extends LinearLayout {

    private static final long TICK_MS = 50;
    private static final int MAX = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long storyDuration = 2000;
    private StoriesListener listener;
    private int current;
    private long elapsed;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach LinearLayout here, so no bars come from XML, unlike the library,
     * which reads a progress count from them.
     */
    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(2, 0, 2, 0);
            addView(bar, lp);
        }
    }

    public void setStoryDuration(long duration) {
        storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void startStories() {
        current = 0;
        elapsed = 0;
        handler.removeCallbacks(tick);
        if (getChildCount() > 0) handler.postDelayed(tick, TICK_MS);
    }

    public void destroy() {
        handler.removeCallbacks(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += TICK_MS;
            ProgressBar bar = (ProgressBar) getChildAt(current);
            bar.setProgress((int) Math.min(MAX, elapsed * MAX / storyDuration));
            if (elapsed < storyDuration) {
                handler.postDelayed(this, TICK_MS);
            } else if (current + 1 < getChildCount()) {
                current++;
                elapsed = 0;
                if (listener != null) listener.onNext();
                handler.postDelayed(this, TICK_MS);
            } else if (listener != null) {
                listener.onComplete();
            }
        }
    };

    public interface StoriesListener {
        void onNext();

        /**
         * Nothing in this stub calls onPrev, because it has no reverse(); in the library,
         * reverse() steps back one story and calls onPrev.
         */
        void onPrev();

        void onComplete();
    }
}
