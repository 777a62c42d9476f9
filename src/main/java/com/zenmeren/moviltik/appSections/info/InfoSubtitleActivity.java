/*
 * Fills a title, subtitle and body from three string extras and closes on the cross; a missing
 * extra leaves that view empty.
 */
package com.zenmeren.moviltik.appSections.info;

import android.os.Bundle;

import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityInfoSubtitleBinding;

/**
 * Information page with a title ("ARGS_TITLE"), a subtitle ("ARGS_SUBTITLE") and a body
 * ("ARGS_BODY"). The cross closes it.
 */
public class InfoSubtitleActivity extends MoviltikBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInfoSubtitleBinding binding = ActivityInfoSubtitleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra keys are literal strings here, so callers must use exactly these names; they
        // equal ScrollableInfoActivity's constants only by value.
        binding.infoTextTitle.setText(getIntent().getStringExtra("ARGS_TITLE"));
        binding.infoTextSubtitle.setText(getIntent().getStringExtra("ARGS_SUBTITLE"));
        binding.infoTextBody.setText(getIntent().getStringExtra("ARGS_BODY"));
        binding.infoIconButtonCross.setOnClickListener(v -> finish());
    }
}
