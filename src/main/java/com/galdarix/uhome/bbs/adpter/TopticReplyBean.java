package com.galdarix.uhome.bbs.adpter;

/**
 * An answer to a reply of a topic, as the reply list hands it to
 * TopticCommentAdapter.getReplyComment.
 */
public class TopticReplyBean {
}
