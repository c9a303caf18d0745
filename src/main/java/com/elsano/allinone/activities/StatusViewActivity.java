/*
 * Full-screen viewer for one status file whose path comes from the intent's data Uri. onCreate
 * shows either a VideoView with playback controls or a Glide-loaded ImageView, then wires three
 * buttons that all act on the same File. Save copies it with copy into SOSHELL_DIR under the
 * "filename" extra, share hands it out through a FileProvider content Uri, and delete removes it
 * and closes the screen. statusFile and fileName are set once in onCreate and read later by the
 * click handlers.
 */
package com.elsano.allinone.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.elsano.allinone.R;
import com.elsano.allinone.utils.Directory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows one status, passed as the intent's file Uri: a video when videoName ends with ".mp4",
 * else an image (also when videoName is missing). It can save the status into SOSHELL_DIR, share
 * it or delete it.
 */
public class StatusViewActivity extends AppCompatActivity {

    /**
     * Folder that saved statuses are copied into.
     */
    public static String SOSHELL_DIR = Environment.getExternalStorageDirectory() + Directory.DIR_SAVE;

    /**
     * Built from the Uri's path alone, so the Uri is treated as naming a local file; copy, share
     * and delete all use this File.
     */
    private File statusFile;
    /**
     * Name the saved copy gets inside SOSHELL_DIR, taken from the "filename" extra.
     */
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_view);

        Uri uri = getIntent().getData();
        statusFile = new File(uri.getPath());
        fileName = getIntent().getStringExtra("filename");
        String videoName = getIntent().getStringExtra("videoName");

        ImageView imageView = findViewById(R.id.status_view_image);
        VideoView videoView = findViewById(R.id.status_view_video);
        // The suffix check is case-sensitive, so "clip.MP4" takes the image branch.
        if (videoName != null && videoName.endsWith(".mp4")) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // Anchoring the controller to the VideoView places its play, pause and seek controls
            // over the video.
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(uri);
            videoView.start();
        } else {
            // fitCenter scales the image to fit inside the view and keeps its aspect ratio.
            Glide.with(this).load(uri).fitCenter().into(imageView);
        }

        Button save = findViewById(R.id.status_view_save);
        save.setOnClickListener(view -> {
            try {
                // The target joins SOSHELL_DIR, "/" and fileName; for example, fileName "a.jpg"
                // gives SOSHELL_DIR + "/a.jpg". An existing file with that name is overwritten,
                // because FileOutputStream truncates it.
                copy(statusFile, new File(SOSHELL_DIR + "/" + fileName));
                Toast.makeText(this, "Successfully saved in " + SOSHELL_DIR, Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to save", Toast.LENGTH_SHORT).show();
            }
        });

        Button share = findViewById(R.id.status_view_share);
        share.setOnClickListener(view -> {
            Uri contentUri = FileProvider.getUriForFile(this, "com.elsano.allinone.provider", statusFile);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The wildcard type lets the chooser offer any app that accepts a stream, for images
            // and videos alike.
            sharingIntent.setType("*/*");
            startActivity(Intent.createChooser(sharingIntent, "Share Using"));
        });

        Button delete = findViewById(R.id.status_view_delete);
        delete.setOnClickListener(view -> {
            deleteFile(statusFile);
            finish();
        });
    }

    /**
     * Copies src into dst, creating dst's folder when it does not exist yet.
     */
    public static void copy(File src, File dst) throws IOException {
        // getParentFile is null only for a bare name with no folder part. mkdirs creates every
        // missing level of the folder chain.
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes both streams even when a read or write throws. Opening dst
        // truncates any existing file.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the bytes read, so for a 9192-byte file the second pass writes just the last 1000
            // bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static void deleteFile(File file) {
        file.delete();
    }
}
