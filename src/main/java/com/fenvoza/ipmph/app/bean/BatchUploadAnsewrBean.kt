/*
 * Groups one user's answers to a paper so they can be uploaded together.
 */
package com.fenvoza.ipmph.app.bean

class BatchUploadAnsewrBean {
    /**
     * 试卷Id
     */
    lateinit var PaperID: String
    /**
     * 用户Id
     */
    lateinit var UserName: String
    /**
     * 答案Id(是否第一次作答还是重新作答)
     */
    lateinit var AnswerID: String

    /**
     * The elapsed time is kept as a string.
     */
    lateinit var ElapsedTime: String

    lateinit var Data: List<AnsewrData>
}
