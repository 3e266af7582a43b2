package com.download.core.model;

import com.fenvoza.common.data.Record;

/**
 * A courseware waiting in the old download queue (AppContext.pendingRequests): its row.
 */
public class CoursewareItem extends Record {
}
