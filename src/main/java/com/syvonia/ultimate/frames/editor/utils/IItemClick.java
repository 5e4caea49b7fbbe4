package com.syvonia.ultimate.frames.editor.utils;

import android.view.View;

/** A tap on a list item: the tapped view and the item's object. */
public interface IItemClick {
    /**
     * obj is untyped, so the receiver casts it. SelectCategoriesAdapter passes a Category.
     */
    void onItemClick(View view, Object obj);
}
