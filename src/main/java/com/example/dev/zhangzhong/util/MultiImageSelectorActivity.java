/*
 * Shows a grid of PNG and JPEG files from the app's external pictures folder, newest first, and
 * returns the tapped file's path as a one-item list. When the caller asks for it, a camera tile
 * comes first. The camera's thumbnail is saved into the same folder as a PNG and returned the same
 * way. The paths list is built once in onCreate. The adapter and the click handler both read it,
 * with the grid position as the shared index.
 */
package com.example.dev.zhangzhong.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选图片（单选）：列出本应用图片目录里的图片，show_camera 为真时第一格是拍照；
 * 选中的图片路径放在 select_result 里返回
 */
public class MultiImageSelectorActivity extends AutoLayoutActivity implements AdapterView.OnItemClickListener {
    /**
     * Request code that onActivityResult checks to tell the camera's answer from other results.
     */
    private static final int REQUEST_CAMERA = 1;
    /** 列表里的 null 是拍照那一格 */
    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        // Registered with the app's activity stack here and removed in onDestroy, so the two calls
        // must stay paired.
        ActivityManager.getScreenManager().pushActivity(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent().getBooleanExtra("show_camera", false)) {
            // Added before any file, so the camera tile is always position 0.
            paths.add(null);
        }
        // A missing or unreadable folder makes listFiles return null, which leaves only the
        // optional camera tile or an empty grid.
        File[] files = folder().listFiles();
        if (files != null) {
            // 新的在前
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // The arguments are reversed, b before a, so the sort is by descending
                    // modification time: a file stamped 2000 ms sorts ahead of one stamped 1000
                    // ms.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                // Lowercasing makes the test case-insensitive, and matches() needs the whole name
                // to match, so "A.JPG" and "b.jpeg" pass but "c.png.bak" does not.
                if (f.getName().toLowerCase().matches(".*\\.(png|jpe?g)")) {
                    paths.add(f.getAbsolutePath());
                }
            }
        }
        GridView grid = (GridView) findViewById(R.id.grid);
        // Shown instead of the grid when paths is empty, meaning there are no images and no camera
        // tile.
        grid.setEmptyView(findViewById(R.id.empty));
        grid.setAdapter(new ImageAdapter());
        grid.setOnItemClickListener(this);
    }

    private File folder() {
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the camera tile holds null, so any other position is a file path that is returned
        // at once.
        if (paths.get(position) != null) {
            finishWith(paths.get(position));
            return;
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is null when no installed app handles the capture intent, and starting
        // the intent anyway would throw.
        if (camera.resolveActivity(getPackageManager()) == null) {
            ToastUtil.getNormalToast(this, "没有可用的相机");
        } else {
            startActivityForResult(camera, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相机返回的缩略图存进图片目录再返回
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Without an output URI, the capture intent returns a small Bitmap under the "data"
            // extra rather than a full-size file.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // The millisecond timestamp gives each saved photo its own name, and the file lands in
            // the folder that onCreate lists.
            File file = new File(folder(), "IMG_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException | NullPointerException e) {
                ToastUtil.getNormalToast(this, "保存照片失败");
                return;
            }
            finishWith(file.getAbsolutePath());
        }
    }

    private void finishWith(String path) {
        Intent result = new Intent();
        // putStringArrayListExtra needs an ArrayList, so the singleton list is copied into one.
        result.putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(path)));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }

    private class ImageAdapter extends BaseAdapter {
        /**
         * Each cell is a square a third of the screen wide: a 1080 px screen gives 360 × 360.
         */
        private final int size = getResources().getDisplayMetrics().widthPixels / 3;

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String path = paths.get(position);
            if (path == null) {
                // The camera tile is built fresh on each call and never reuses convertView.
                TextView camera = new TextView(MultiImageSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(android.view.Gravity.CENTER);
                camera.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            // A recycled view is reused only when it is an ImageView, so a recycled camera
            // TextView is dropped.
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(MultiImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageLoader.getInstance().displayImage("file://" + path, image);
            return image;
        }
    }
}
