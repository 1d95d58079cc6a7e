package com.elvalia.layoutlib;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SelectImageActivity extends AppCompatActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is a fixed layout and nothing else is set up here.
        setContentView(R.layout.layout_circle_8);
    }
}
