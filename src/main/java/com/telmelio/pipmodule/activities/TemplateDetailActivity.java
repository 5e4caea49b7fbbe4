package com.telmelio.pipmodule.activities;

import com.telmelio.pipmodule.base.BaseTemplateDetailActivity;

/** The template editor screen (see BaseTemplateDetailActivity). */
public class TemplateDetailActivity extends BaseTemplateDetailActivity {
}
