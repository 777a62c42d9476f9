/*
 * Fills a title and body from the "infokey" and "infobody" extras and closes on the cross; a
 * missing extra leaves that view empty.
 */
package com.zenmeren.moviltik.appSections.info;

import android.os.Bundle;

import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityInfo2Binding;

/**
 * Information page with the title in extra "infokey" and the body in "infobody". The cross closes
 * it.
 */
public class Info2Activity extends MoviltikBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInfo2Binding binding = ActivityInfo2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.info2TextTitle.setText(getIntent().getStringExtra("infokey"));
        // The body is set as plain text, with no HTML parsing.
        binding.info2TextBody.setText(getIntent().getStringExtra("infobody"));
        binding.info2IconButtonCross.setOnClickListener(v -> finish());
    }
}
