/*
 * Models a course catalog as a tree in which every node is a DirectorysBean and may hold three
 * separate child lists, children, units and points, all of the same type, so code walking the
 * catalog must check all three and recurse into each. Server values such as IDs, URLs, progress
 * and play position are plain strings, while isChecked, ex, progress and the adapter reference
 * hold list state attached to the same object. Because the adapter field is transient, Gson leaves
 * it null on every freshly parsed node, so a holder must store one before use.
 */
package com.fenvoza.ipmph.app.bean;

import com.fenvoza.ipmph.app.module.course.adapter.CourseDownloadListAdapter;

import java.util.List;

/**
 * One node of a course catalog: a directory with child directories (children), the units
 * under it (units) and knowledge points (points). The same class is used at every level.
 */
public class DirectorysBean {
    /**
     * ID, parentID and directoryID are three independent strings; nothing in this class links a
     * node to its parent, so the tree shape comes only from the nested lists.
     */
    private String ID;
    private String name;
    private String parentID;
    private String directoryID;
    private String isNewUnit;
    private String appURL;
    private String downloadUrl;
    private String videoPath;
    private String url;
    private String content;
    private String microsID;
    private String lastPosition;
    /**
     * length, percent and lastPosition are kept as text; callers must parse them before any
     * arithmetic, and a missing key leaves them null rather than zero.
     */
    private String length;
    private String percent;
    /**
     * Primitive int, so a node whose data has no liveStatus reads as 0.
     */
    private int liveStatus;
    private String liveRoomID;
    /**
     * Any of these three lists is null, not empty, when the data has no such key, so iterate only
     * after a null check.
     */
    private List<DirectorysBean> children;
    private List<DirectorysBean> units;
    private List<DirectorysBean> points;
    /**
     * 1 marks the selected row; set by the adapters.
     */
    private int isChecked;
    /**
     * Defaults to 0 on a new or parsed node.
     */
    private int isClick;
    /**
     * Whether the row is expanded in the catalog list; set by the adapters.
     */
    private boolean ex;
    /**
     * pause defaults to false, and nothing in this class ties it to progress.
     */
    private boolean pause;
    /**
     * Download progress shown in the download list, such as "45%" or "100%".
     */
    private String progress;
    /**
     * Kept apart from courseDownloadListAdapter; nothing here sets it when an adapter is stored,
     * so callers must keep the flag and the field in step.
     */
    private boolean adapterHasInstance;
    /**
     * Child list adapter kept with its row by CourseDownloadListAdapter; transient so Gson skips it.
     */
    private transient CourseDownloadListAdapter courseDownloadListAdapter;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getDirectoryID() {
        return directoryID;
    }

    public void setDirectoryID(String directoryID) {
        this.directoryID = directoryID;
    }

    public String getIsNewUnit() {
        return isNewUnit;
    }

    public void setIsNewUnit(String isNewUnit) {
        this.isNewUnit = isNewUnit;
    }

    public String getAppURL() {
        return appURL;
    }

    public void setAppURL(String appURL) {
        this.appURL = appURL;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMicrosID() {
        return microsID;
    }

    public void setMicrosID(String microsID) {
        this.microsID = microsID;
    }

    public String getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(String lastPosition) {
        this.lastPosition = lastPosition;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveRoomID() {
        return liveRoomID;
    }

    public void setLiveRoomID(String liveRoomID) {
        this.liveRoomID = liveRoomID;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this node.
     */
    public List<DirectorysBean> getChildren() {
        return children;
    }

    public void setChildren(List<DirectorysBean> children) {
        this.children = children;
    }

    public List<DirectorysBean> getUnits() {
        return units;
    }

    public void setUnits(List<DirectorysBean> units) {
        this.units = units;
    }

    public List<DirectorysBean> getPoints() {
        return points;
    }

    public void setPoints(List<DirectorysBean> points) {
        this.points = points;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    /**
     * Follows the boolean getter form isX, which bean-based tools map to the field ex.
     */
    public boolean isEx() {
        return ex;
    }

    public void setEx(boolean ex) {
        this.ex = ex;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public boolean isAdapterHasInstance() {
        return adapterHasInstance;
    }

    public void setAdapterHasInstance(boolean adapterHasInstance) {
        this.adapterHasInstance = adapterHasInstance;
    }

    /**
     * Null after parsing, because the field is transient, until the setter stores an adapter.
     */
    public CourseDownloadListAdapter getCourseDownloadListAdapter() {
        return courseDownloadListAdapter;
    }

    public void setCourseDownloadListAdapter(CourseDownloadListAdapter courseDownloadListAdapter) {
        this.courseDownloadListAdapter = courseDownloadListAdapter;
    }
}
