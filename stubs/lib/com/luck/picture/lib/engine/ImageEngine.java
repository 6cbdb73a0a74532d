package com.luck.picture.lib.engine;

/**
 * Stand-in for PictureSelector 2.x's ImageEngine (see com.luck.picture.lib.PictureSelector). The
 * stand-in shows no pictures of its own (the system's pickers do), so it asks the engine for nothing.
 */
public interface ImageEngine {
}
