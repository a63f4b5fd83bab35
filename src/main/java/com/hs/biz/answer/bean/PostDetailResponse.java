package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one question: the question itself, as the post lists give it (UserPosts.Posts).
 */
public class PostDetailResponse extends UserPosts.Posts implements Serializable {
}
