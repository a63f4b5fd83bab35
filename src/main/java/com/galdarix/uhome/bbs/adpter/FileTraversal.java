package com.galdarix.uhome.bbs.adpter;

/**
 * A folder of pictures found while looking through the phone's storage. The post editors only
 * declare a field of this type.
 */
public class FileTraversal {
}
