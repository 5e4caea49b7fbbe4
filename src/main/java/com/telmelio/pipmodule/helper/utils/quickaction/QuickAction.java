/*
 * Builds a focusable popup whose content is either the horizontal or the vertical action layout,
 * chosen by the orientation passed in.
 */
package com.telmelio.pipmodule.helper.utils.quickaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.telmelio.pipmodule.databinding.PopupHorizontalBinding;
import com.telmelio.pipmodule.databinding.PopupVerticalBinding;

/** A small popup of actions (popup_horizontal or popup_vertical). */
public class QuickAction extends PopupWindow {

    public static final int HORIZONTAL = 0;

    public QuickAction(Context context, int orientation) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any orientation other than HORIZONTAL (0) gets the vertical layout, so 1 and -5 both
        // give vertical.
        setContentView(orientation == HORIZONTAL
                ? PopupHorizontalBinding.inflate(inflater).getRoot()
                : PopupVerticalBinding.inflate(inflater).getRoot());
        // A focusable popup takes key events such as back while it is open.
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
