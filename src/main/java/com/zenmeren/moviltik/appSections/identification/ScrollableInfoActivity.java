/*
 * Opens a titled, scrollable text page from intent extras. It also provides the lookup of the
 * stored AppInfo that the legal approbation, login and terms links use to choose the body. Callers
 * pass the title and body through start. The body is parsed as HTML so stored markup shows
 * formatted, and the accept button only finishes.
 */
package com.zenmeren.moviltik.appSections.identification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.text.HtmlCompat;

import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityScrollableInfoBinding;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.AppInfoTable;

import java.util.List;

/**
 * A long legal or commercial text (AppInfo, may hold HTML) with a title; "accept" closes it.
 */
public class ScrollableInfoActivity extends MoviltikBaseActivity {

    public static final String ARGS_TITLE = "ARGS_TITLE";
    public static final String ARGS_BODY = "ARGS_BODY";

    public static void start(Context context, String title, String body) {
        context.startActivity(new Intent(context, ScrollableInfoActivity.class)
                .putExtra(ARGS_TITLE, title)
                .putExtra(ARGS_BODY, body));
    }

    /**
     * The first stored AppInfo row (saved by the splash's loads), or null before any load.
     */
    public static AppInfo getAppInfo() {
        // Loads every stored row and keeps the first; with an empty table it returns null, and the
        // callers then pass an empty body.
        List<AppInfo> appInfos = AppInfoTable.getCurrent().findAll();
        return appInfos.isEmpty() ? null : appInfos.get(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScrollableInfoBinding binding = ActivityScrollableInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String body = getIntent().getStringExtra(ARGS_BODY);
        binding.scrollableInfoTextTitle.setText(getIntent().getStringExtra(ARGS_TITLE));
        // A missing body is treated as empty text before parsing; compact mode separates block
        // elements with single line breaks.
        binding.scrollableInfoTextDescription.setText(HtmlCompat.fromHtml(body == null ? "" : body, HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.scrollableInfoButtonAccept.setOnClickListener(v -> finish());
    }
}
