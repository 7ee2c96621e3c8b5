package com.Telsalor.iceandfire;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy page opened from the grid.
 */
public class InfoPage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds textPrivacy, which the tests expect to show privacy_text.
        setContentView(R.layout.activity_info_page);
    }
}
