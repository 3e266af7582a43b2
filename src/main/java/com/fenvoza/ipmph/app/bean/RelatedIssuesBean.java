package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

import java.util.List;

/**
 * Reply of the doubt (question) lists: one page of RelatedIssuesListBean rows.
 */
public class RelatedIssuesBean extends BaseBean<List<RelatedIssuesListBean>> {
}
