package com.telmelio.pipmodule.helper;

import android.graphics.Bitmap;

/** The picture the template screens hand to the editor and the save screen. */
public class Constant {
    /**
     * Holds only the latest picture; each next in the template editor overwrites it.
     */
    public static Bitmap FinalImage;
}
