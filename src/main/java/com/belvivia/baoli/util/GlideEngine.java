package com.belvivia.baoli.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector when the avatar is picked or taken.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
