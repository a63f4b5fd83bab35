/*
 * Empty class whose @Index annotation names one Glide module class for Glide's annotation
 * processing to find.
 */
package com.bumptech.glide.annotation.compiler;

@Index(
    modules = "com.example.shining.glide411library.progress.ProgressAppGlideModule"
)
public class GlideIndexer_GlideModule_com_example_shining_glide411library_progress_ProgressAppGlideModule {
}
