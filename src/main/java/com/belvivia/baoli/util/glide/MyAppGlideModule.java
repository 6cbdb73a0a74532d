/*
 * A subclass of Glide's AppGlideModule that overrides nothing, so every Glide setting keeps its
 * library default.
 */
package com.belvivia.baoli.util.glide;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {

}
