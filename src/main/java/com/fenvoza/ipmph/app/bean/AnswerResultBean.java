/*
 * Extends BaseBean with String data plus two whole-paper counts, so one reply gives both the
 * question list and the tallies.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.common.http.BaseBean;

/**
 * Reply of the answer result list. The data is the encrypted question list as a string; the
 * two counts give the totals of right and wrong answers for the whole paper.
 */
public class AnswerResultBean extends BaseBean<String> {

    /**
     * Primitive int, so a count missing from the reply reads as 0, not null.
     */
    private int rightCount;
    private int wrongCount;

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
