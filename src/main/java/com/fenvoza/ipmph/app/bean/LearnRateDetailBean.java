/*
 * Holds an end time and three day counts as ints, the numeric counterpart of the same-named String
 * fields in LearnRateBean.DataBean. The ints default to 0 when unset, so 0 cannot be told apart
 * from a missing value.
 */
package com.fenvoza.ipmph.app.bean;

public class LearnRateDetailBean {
    private String endTime;
    private int planDays;
    private int studyDays;
    private int remainingDays;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPlanDays() {
        return planDays;
    }

    public void setPlanDays(int planDays) {
        this.planDays = planDays;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public int getStudyDays() {
        return studyDays;
    }

    public void setStudyDays(int studyDays) {
        this.studyDays = studyDays;
    }
}
