/*
 * Worker thread that calls requestAdmissionsGuide with an exam type fixed at construction, so
 * later changes in the activity do not alter this request.
 */
package com.fenvoza.ipmph.app.ui.activity;

/**
 * Asks for the admissions guide of an exam type off the main thread (ShopChildActivity).
 */
class AdmissionsGuideThread extends Thread {

    private final ShopChildActivity activity;
    private final String examType;

    AdmissionsGuideThread(ShopChildActivity activity, String examType) {
        this.activity = activity;
        this.examType = examType;
    }

    @Override
    public void run() {
        activity.requestAdmissionsGuide(examType);
    }
}
