/*
 * A plain holder with no logic. id and name identify the resource, userName ties the row to one
 * user, and isDownLoad marks its download state.
 */
package com.fenvoza.ipmph.app.bean;

/**
 * A downloadable resource of a teaching point, kept in the local database per user.
 */
public class OtherResourceBean {
    private String id;
    private String name;
    private String userName;
    /**
     * "Y" once the resource file has been downloaded.
     */
    private String isDownLoad;
    /**
     * Stored as given; nothing here checks that it is set when isDownLoad is "Y".
     */
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsDownLoad() {
        return isDownLoad;
    }

    public void setDownLoad(String isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
