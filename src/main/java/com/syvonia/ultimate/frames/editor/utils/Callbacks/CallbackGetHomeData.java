/*
 * Holds the home screen's answer as one object per section, each wrapping a single list
 * (Recommended also a title), and exposes them through getters only. No field is set in this code,
 * so a section missing from the answer stays null, and callers must check it before reading its
 * list.
 */
package com.syvonia.ultimate.frames.editor.utils.Callbacks;

import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.Databases.Models.Category;
import com.syvonia.ultimate.frames.editor.Databases.Models.CategoryDetailContent;
import com.syvonia.ultimate.frames.editor.Databases.Models.Content;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;

import java.util.List;

/** Everything the home screen shows, in one answer of the server. */
public class CallbackGetHomeData {
    private Top top;
    private Latest latest;
    private TopFrames topFrames;
    /**
     * topBundles and effects share the Bundles shape; only the field tells them apart.
     */
    private Bundles topBundles;
    private Bundles effects;
    private Recommended recommended;
    private CategoryDetail categoryDetail;

    public Top getTop() {
        return top;
    }

    public Latest getLatest() {
        return latest;
    }

    public TopFrames getTopFrames() {
        return topFrames;
    }

    public Bundles getTopBundles() {
        return topBundles;
    }

    public Bundles getEffects() {
        return effects;
    }

    public Recommended getRecommended() {
        return recommended;
    }

    public CategoryDetail getCategoryDetail() {
        return categoryDetail;
    }

    /**
     * Each nested class mirrors one section's shape: a single named list field.
     */
    public static class Top {
        private List<Frame> frame;

        public List<Frame> getFrame() {
            return frame;
        }
    }

    public static class Latest {
        private List<Category> category;

        public List<Category> getCategory() {
            return category;
        }
    }

    /**
     * TopFrames wraps Content items, unlike Top, which wraps Frame items.
     */
    public static class TopFrames {
        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }
    }

    public static class Bundles {
        private List<Bundle> bundle;

        public List<Bundle> getBundle() {
            return bundle;
        }
    }

    /**
     * Recommended pairs its bundle list with a title sent alongside it.
     */
    public static class Recommended {
        private String title;
        private List<Bundle> content;

        public String getTitle() {
            return title;
        }

        public List<Bundle> getContent() {
            return content;
        }
    }

    /**
     * Its list field is named detailContentList, not content like the other sections.
     */
    public static class CategoryDetail {
        private List<CategoryDetailContent> detailContentList;

        public List<CategoryDetailContent> getDetailContentList() {
            return detailContentList;
        }
    }
}
