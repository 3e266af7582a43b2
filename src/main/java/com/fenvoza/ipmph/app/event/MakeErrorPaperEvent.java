/*
 * Carries an int code and a message from the poster to its subscribers; both are fixed in the
 * constructor and only read afterwards.
 */
package com.fenvoza.ipmph.app.event;

/**
 * 错题组卷事件：type 1 表示已生成新的错题试卷（错题页切到试卷并刷新），message 为附带说明
 */
public class MakeErrorPaperEvent {
    private int type;
    private String message;

    public MakeErrorPaperEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
