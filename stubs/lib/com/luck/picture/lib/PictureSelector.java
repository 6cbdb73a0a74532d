package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: picking an
 * image and taking a photo go through the system's intents (ACTION_GET_CONTENT, ACTION_IMAGE_CAPTURE),
 * and the result is copied into the app's cache as a file, with the members the app calls. It
 * neither crops nor compresses a picked image; a photo is saved at the compress quality.
 */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /**
     * The media that the result intent of forResult carries; empty when nothing was chosen.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return PictureSelectionModel.readResult(data);
    }
}
