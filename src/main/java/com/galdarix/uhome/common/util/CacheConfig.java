/*
 * Constants for disk and image caching, with an 8 KiB IO buffer and a 20 MiB image disk cache.
 */
package com.galdarix.uhome.common.util;

public interface CacheConfig {
  //***文件缓存参数
  String DISK_CACHE_NAME = "/CacheDir";
  //文件缓存缓冲区大小
  int IO_BUFFER_SIZE = 8 * 1024;

  //*****图片缓存参数
  interface Image {
    int MEMORY_SHRINK_FACTOR = 8;
    String DISK_CACHE_NAME = "/images";
    int DISK_CACHE_MAX_SIZE = 20*1024*1024;
  }
}
