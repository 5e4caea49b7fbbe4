package com.syvonia.slideshowmaker.utils.widget;

/** A slideshow template: its name and how long each photo stays on screen. */
public class Template {
    private final String templateName;
    private final int slideMillis;

    public Template(String templateName, int slideMillis) {
        this.templateName = templateName;
        this.slideMillis = slideMillis;
    }

    public String getTemplateName() {
        return templateName;
    }

    /**
     * How long each photo shows, in milliseconds; e.g. 2500 keeps a slide 2.5 seconds.
     */
    public int getSlideMillis() {
        return slideMillis;
    }
}
