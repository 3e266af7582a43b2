/*
 * Holds a guide page that carries either its own content or a directory list of DirectorysBean
 * nodes, each of which may nest further children.
 */
package com.fenvoza.ipmph.app.bean;

import java.util.List;

/**
 * Exam guide or syllabus page: its own content, or the directory entries that hold the content.
 */
public class ExaminationGuideBean {
    private String name;
    private String content;
    /**
     * Null rather than empty when the data has no directory key.
     */
    private List<DirectorysBean> directory;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DirectorysBean> getDirectory() {
        return directory;
    }

    public void setDirectory(List<DirectorysBean> directory) {
        this.directory = directory;
    }
}
