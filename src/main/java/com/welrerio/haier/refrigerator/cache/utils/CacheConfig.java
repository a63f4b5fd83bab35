/*
 * Cache constants: buffer size 8 * 1024 = 8192, directory names, and image limits; 20 * 1024 *
 * 1024 = 20971520.
 */
package com.welrerio.haier.refrigerator.cache.utils;

public interface CacheConfig {
	public static final int IO_BUFFER_SIZE = 8 * 1024;

	public static final String DISK_CACHE_NAME = "/CacheDir";
	
	interface Image {

		public static final int DISK_CACHE_MAX_SIZE = 20 * 1024 * 1024;

		public static final int MEMORY_SHRINK_FACTOR = 8;

		/**
		 * Inside Image this hides the outer DISK_CACHE_NAME.
		 */
		public static final String DISK_CACHE_NAME = "/images";
	}
}
