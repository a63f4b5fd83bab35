package com.galdarix.uhome.domain.bbs;

import java.io.Serializable;
import java.util.List;

/**
 * One page of subjects.
 */
public class HttpBBSSubjectListDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private int totalCount;
	private int pageSize;
	private List<BBSSubjectDto> results;

	public int getTotalCount() {
		return totalCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public List<BBSSubjectDto> getResults() {
		return results;
	}
}
