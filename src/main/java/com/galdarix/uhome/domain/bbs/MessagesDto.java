package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;

/**
 * Messages of a user.
 */
public class MessagesDto implements Serializable {

	private static final long serialVersionUID = 1L;

}
