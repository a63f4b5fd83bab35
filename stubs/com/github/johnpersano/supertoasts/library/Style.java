// Stand-in for SuperToasts 2.x (com.github.johnpersano.supertoasts.library.Style): the look of a toast, its colours,
// frame and message.
package com.github.johnpersano.supertoasts.library;

public class Style {

    /** Background colour (grey). */
    public int color = 0xff616161;
    public int frame = 1;
    public String message;
    public int messageTextColor = 0xffffffff;
    /** Message text size in sp. */
    public int messageTextSize = 14;
    public int progressBarColor = 0xffffffff;
}
