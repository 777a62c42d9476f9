/*
 * Fills a title and body from the "infokey" and "infobody" extras and closes on the cross; a
 * missing extra leaves that view empty.
 */
package com.zenmeren.moviltik.appSections.info;

import android.os.Bundle;

import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityInfo1Binding;

/**
 * Information page with the title in extra "infokey" and the justified body in "infobody". The
 * cross closes it.
 */
public class Info1Activity extends MoviltikBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInfo1Binding binding = ActivityInfo1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extras are shown as plain strings, with no HTML parsing, unlike
        // ScrollableInfoActivity.
        binding.info1TextTitle.setText(getIntent().getStringExtra("infokey"));
        binding.info1TextBody.setText(getIntent().getStringExtra("infobody"));
        binding.info1IconButtonCross.setOnClickListener(v -> finish());
    }
}
