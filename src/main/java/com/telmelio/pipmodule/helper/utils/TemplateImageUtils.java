package com.telmelio.pipmodule.helper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.telmelio.pipmodule.models.TemplateItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Loads the templates and finds the windows in a template picture. */
public class TemplateImageUtils {

    public static final String ASSET_PREFIX = "assets://";
    private static final String ASSET_FOLDER = "templates/";

    /** The server's effect pictures as one-photo templates, with their thumbnails as previews. */
    public static ArrayList<TemplateItem> loadSplurgeTemplates(ArrayList<String> images, ArrayList<String> thumbnails) {
        ArrayList<TemplateItem> items = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            // A missing thumbnail falls back to the full picture, and every effect item counts as
            // one photo window.
            items.add(new TemplateItem(i < thumbnails.size() ? thumbnails.get(i) : images.get(i), images.get(i), 1));
        }
        return items;
    }

    /** The templates shipped for the frame type (1, 2 or 3 windows): assets/templates/<type>/. */
    public static ArrayList<TemplateItem> loadTemplates(Context context, int type) {
        ArrayList<TemplateItem> items = new ArrayList<>();
        String folder = ASSET_FOLDER + type + "/";
        try {
            String[] files = context.getAssets().list(folder);
            if (files != null) for (String file : files) {
                if (!file.startsWith("template_")) continue;
                items.add(new TemplateItem(ASSET_PREFIX + folder + file.replace("template_", "thumb_"), ASSET_PREFIX + folder + file, type));
            }
        } catch (IOException e) {
            // A listing failure is logged and returns whatever was collected, usually an empty
            // list.
            Log.e("TemplateImageUtils", "loadTemplates " + type, e);
        }
        return items;
    }

    /** A template path that the image loader reads: asset paths become android_asset urls. */
    public static String toUrl(String path) {
        return path.startsWith(ASSET_PREFIX) ? "file:///android_asset/" + path.substring(ASSET_PREFIX.length()) : path;
    }

    /**
     * The transparent windows of a template picture, as rectangles, top to bottom and left to
     * right; regions under a hundredth of the picture are left out.
     */
    public static List<Rect> findWindows(Bitmap template) {
        // Sets the grid cell size. A 1000x800 picture gives step 8 and a grid of 125x100 cells; a
        // picture whose shorter side is under 200 pixels uses step 1.
        int step = Math.max(1, Math.min(template.getWidth(), template.getHeight()) / 100);
        // Integer division drops a last partial row and column of pixels, which are never sampled.
        int cols = template.getWidth() / step, rows = template.getHeight() / step;
        boolean[][] seen = new boolean[rows][cols];
        List<Rect> windows = new ArrayList<>();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (seen[r][c] || !clear(template, c, r, step)) continue;
                Rect box = new Rect(c, r, c, r);
                int cells = 0;
                // The fill uses an explicit stack instead of recursion, so large windows cannot
                // overflow the call stack.
                ArrayList<int[]> stack = new ArrayList<>();
                stack.add(new int[]{r, c});
                seen[r][c] = true;
                while (!stack.isEmpty()) {
                    int[] cell = stack.remove(stack.size() - 1);
                    cells++;
                    // box is kept in grid cells, with right and bottom as inclusive indices, and
                    // it grows one cell at a time.
                    box.union(cell[1], cell[0]);
                    int[][] next = {{cell[0] + 1, cell[1]}, {cell[0] - 1, cell[1]}, {cell[0], cell[1] + 1}, {cell[0], cell[1] - 1}};
                    for (int[] n : next) {
                        // Only the four direct neighbours count, so regions that touch only at a
                        // corner stay separate.
                        if (n[0] < 0 || n[1] < 0 || n[0] >= rows || n[1] >= cols || seen[n[0]][n[1]]) continue;
                        if (!clear(template, n[1], n[0], step)) continue;
                        seen[n[0]][n[1]] = true;
                        stack.add(n);
                    }
                }
                // A region needs at least rows*cols/10000 cells. Example: a 125x100 grid has 12500
                // cells, so the threshold is 12500/100 = 125, and a region needs cells*100 >= 125,
                // which means at least 2 cells.
                if (cells * 100 >= rows * cols / 100) {
                    // Converts back to pixels; right and bottom get +1 because the box holds
                    // inclusive cell indices.
                    windows.add(new Rect(box.left * step, box.top * step, (box.right + 1) * step, (box.bottom + 1) * step));
                }
            }
        }
        // Sorting by top, then left, means photo i lands in the same window every time the
        // template is rendered.
        windows.sort((a, b) -> a.top != b.top ? Integer.compare(a.top, b.top) : Integer.compare(a.left, b.left));
        return windows;
    }

    private static boolean clear(Bitmap bitmap, int col, int row, int step) {
        // Only the centre pixel of each cell is sampled, and an alpha under 128 counts as
        // transparent, so an alpha of exactly 128 is not clear.
        return (bitmap.getPixel(col * step + step / 2, row * step + step / 2) >>> 24) < 128;
    }
}
