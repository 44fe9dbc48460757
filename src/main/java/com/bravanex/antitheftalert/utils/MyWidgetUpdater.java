package com.bravanex.antitheftalert.utils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.bravanex.antitheftalert.R;

/**
 * Sets one icon on every placed NewAppWidget. The update is partial, so the tap handlers that
 * NewAppWidget attached stay in place.
 */
public class MyWidgetUpdater {

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public void updateWidget(int viewId, int drawableRes) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, NewAppWidget.class));
        // No widget placed: nothing to update.
        if (appWidgetIds.length == 0) return;

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        views.setImageViewResource(viewId, drawableRes);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);
    }
}
