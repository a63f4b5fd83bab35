package com.example.shining.glide411library.progress;

import com.bumptech.glide.module.LibraryGlideModule;

/**
 * The library Glide module that com.bumptech.glide.annotation.compiler's GlideIndexer names; Glide's
 * generated app module includes it. It registers nothing beyond Glide's defaults. It carries no
 * GlideModule annotation because that indexer is already in the tree.
 */
public class ProgressAppGlideModule extends LibraryGlideModule {
}
