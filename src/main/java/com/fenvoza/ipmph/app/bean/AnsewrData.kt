/*
 * Holds one answer to a question, keyed by the question id.
 */
package com.fenvoza.ipmph.app.bean

class AnsewrData{
    /**
     * 问题Id
     */
    lateinit var QID: String
    /**
     * 问题答案
     */
    lateinit var Answer: String
}
