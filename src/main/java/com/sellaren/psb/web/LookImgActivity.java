package com.sellaren.psb.web;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sellaren.psb.R;

import java.util.ArrayList;

/**
 * The image viewer of "/common/lookimg": shows the image at extra "currentPosition" of the
 * addresses in extra "image", full screen.
 */
public class LookImgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_img);
        ArrayList<String> images = getIntent().getStringArrayListExtra("image");
        ImageView imageView = findViewById(R.id.iv_image);
        Glide.with(this).load(images.get(getIntent().getIntExtra("currentPosition", 0))).into(imageView);
    }
}
