/*
 * Holds one comment's text and a flag for whether it is the current user's comment. It turns a
 * level of 0, 1 or 2 into an ARGB colour: white shades for other comments and orange shades for
 * the user's own, with both fields written to and read from a Parcel in a fixed order.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * describe: 评论文字
 */

public class CommentText implements Parcelable {
    // 说明： 评论文字有三种级别
    /** 定义常量 0 1 2 **/
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextNumber {
        /**
         * SOURCE retention drops this marker at compile time, so nothing checks at run time that a
         * level passed to getColor is one of these three values.
         */
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
    }
    private String comment;// 内容
    private int isMyComment; // 是否是我的评论

    // 普通的三个颜色
    public static final int color_text_0_normal = Color.parseColor("#ffffff"); // 不透明
    /**
     * Color.parseColor reads these as #AARRGGBB; they are evaluated once when the class loads, and
     * a malformed string would throw IllegalArgumentException at that point.
     */
    public static final int color_text_1_normal = Color.parseColor("#aaffffff"); // 半透明
    public static final int color_text_2_normal = Color.parseColor("#33ffffff"); // 淡透明

    // 选中的三个颜色
    public static final int color_text_0_selected = Color.parseColor("#ff7930"); // 不透明
    public static final int color_text_1_selected = Color.parseColor("#aaff7930"); // 半透明
    public static final int color_text_2_selected = Color.parseColor("#33ff7930"); // 淡透明

    public CommentText() {
    }

    public CommentText(String comment, boolean isMyComment) {
        this.comment = comment;
        // Only true maps to 1, which is the single value getColor treats as the user's own
        // comment.
        this.isMyComment = isMyComment ? 1 : 0;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getIsMyComment() {
        return isMyComment;
    }

    public void setIsMyComment(int isMyComment) {
        this.isMyComment = isMyComment;
    }

    public int getColor(@TextNumber int textNumber) {
        // Any value other than exactly 1, including a 2 stored through setIsMyComment, gives the
        // normal white colours.
        boolean isSel = isMyComment == 1;
        if (textNumber == CommentText.TextNumber.ONE) {
            return isSel ? color_text_1_selected : color_text_1_normal;
        } else if (textNumber == CommentText.TextNumber.TWO) {
            return isSel ? color_text_2_selected : color_text_2_normal;
        } else {
            // ZERO and any out-of-range level land here; for example, isMyComment 1 with level 5
            // returns color_text_0_selected.
            return isSel ? color_text_0_selected : color_text_0_normal;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, string then int, must match the read order in the Parcel constructor,
        // or the fields come back misread.
        dest.writeString(this.comment);
        dest.writeInt(this.isMyComment);
    }

    protected CommentText(Parcel in) {
        this.comment = in.readString();
        this.isMyComment = in.readInt();
    }

    public static final Parcelable.Creator<CommentText> CREATOR = new Parcelable.Creator<CommentText>() {
        @Override
        public CommentText createFromParcel(Parcel source) {
            return new CommentText(source);
        }

        @Override
        public CommentText[] newArray(int size) {
            return new CommentText[size];
        }
    };
}
