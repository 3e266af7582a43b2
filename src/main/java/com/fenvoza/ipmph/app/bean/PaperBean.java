/*
 * Holds one exam paper's metadata, filled from JSON by Gson, and can also be written out with Java
 * serialization. Several fields accept more than one JSON key through @SerializedName alternates.
 * This lets one bean be filled from responses that spell keys differently, such as paperid or id
 * for the paper number. Every value except orderFlag is kept as an unparsed String, including
 * counts, minutes, scores and times, so callers convert and check them. The class adds no logic
 * beyond plain reads and writes of its fields.
 */
package com.fenvoza.ipmph.app.bean;

import com.google.gson.annotations.SerializedName;
import com.fenvoza.common.http.BaseBean;

import java.io.Serializable;

public class PaperBean extends BaseBean<String> implements Serializable {

	/**
	 * Fixed version id for Java serialization. While it stays unchanged, adding fields still lets
	 * previously serialized instances be read, with the new fields left at their defaults.
	 * Changing it makes those reads fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 20181014L;

	/**
	 * 试卷编号
	 */
	@SerializedName(value = "ID", alternate = { "id", "paperid" })
	private String ID;
	/**
	 * 试卷名称
	 */
	@SerializedName(value = "name", alternate = { "papername" })
	private String name;
	/**
	 * 试卷类型
	 */
	private String type;
	/**
	 * 使用类型
	 */
	private String useType;
	/**
	 * 试卷类别
	 */
	private String catalogID;
	/**
	 * 有效期限
	 */
	@SerializedName(value = "validityDate", alternate = { "validitydate" })
	private String validityDate;
	/**
	 * 答题时长/分钟
	 */
	@SerializedName(value = "answerMinutes", alternate = { "time" })
	private String answerMinutes;
	/**
	 * 全卷总题量
	 */
	@SerializedName(value = "totalQuestion", alternate = { "totalquestion" })
	private String totalQuestion;
	/**
	 * 累计使用次数
	 */
	private String totalUseCounts;
	/**
	 * 剩余可用次数
	 */
	private String availableCounts;
	/**
	 * 用户已答次数
	 */
	@SerializedName(value = "answeredCounts", alternate = { "answeredtimes" })
	private String answeredCounts;
	/**
	 * 满分分值
	 */
	@SerializedName(value = "totalScore", alternate = { "mark", "totalscore" })
	private String totalScore;
	/**
	 * 用户成绩
	 */
	@SerializedName(value = "highestScore", alternate = { "score" })
	private String highestScore;
	/**
	 * 用户最近答题时间
	 */
	@SerializedName(value = "lastAnswerTime", alternate = { "lastdate" })
	private String lastAnswerTime;
	/**
	 * 计时开始时间
	 */
	private String orgBeginTime;
	/**
	 * 计时结束时间
	 */
	private String orgEndTime;
	/**
	 * 公布成绩时间
	 */
	private String scoreShowTime;
	/**
	 * 公布答案时间
	 */
	private String answerShowTime;
	/**
	 * 入库时间
	 */
	private String addTime;
	/**
	 * 是否人机交互
	 */
	private String manMachineFlag;
	/**
	 * 是否可回顾
	 */
	private String lookBackFlag;
	/**
	 * 试卷显示顺序
	 */
	private int orderFlag;
	/**
	 * 试卷种类
	 */
	private String paperType;
	/**
	 * 用户名
	 */
	private String userName;
	/**
	 * 最近添加日期
	 */
	private String latestDate;
	/**
	 * 是否公布成绩
	 */
	private String scoreShowFlag;
	/**
	 * 是否公布答案
	 */
	private String answerShowFlag;
	/**
	 * 最短答题时长
	 */
	private String minAnswerMinutes;
	/**
	 * 考试方式
	 */
	private String roomtype;
	/**
	 * 考试范围
	 */
	private String examDomain;

	/**
	 * Positional constructor taking 30 values in field order, with orderFlag as the 22nd argument
	 * and the only int. The other 29 are Strings, so two swapped arguments still compile and land
	 * silently in the wrong fields. Each argument is stored as given, with no null or format
	 * check.
	 */
	public PaperBean(String ID, String name, String type, String useType, String catalogID, String validityDate,
					 String answerMinutes, String totalQuestion, String totalUseCounts, String availableCounts,
					 String answeredCounts, String totalScore, String highestScore, String lastAnswerTime, String orgBeginTime,
					 String orgEndTime, String scoreShowTime, String answerShowTime, String addTime, String manMachineFlag, String lookBackFlag,
					 int orderFlag, String paperType, String userName, String latestDate, String scoreShowFlag, String answerShowFlag, String minAnswerMinutes, String roomtype, String examDomain) {
		this.ID = ID;
		this.name = name;
		this.type = type;
		this.useType = useType;
		this.catalogID = catalogID;
		this.validityDate = validityDate;
		this.answerMinutes = answerMinutes;
		this.totalQuestion = totalQuestion;
		this.totalUseCounts = totalUseCounts;
		this.availableCounts = availableCounts;
		this.answeredCounts = answeredCounts;
		this.totalScore = totalScore;
		this.highestScore = highestScore;
		this.lastAnswerTime = lastAnswerTime;
		this.orgBeginTime = orgBeginTime;
		this.orgEndTime = orgEndTime;
		this.scoreShowTime = scoreShowTime;
		this.answerShowTime = answerShowTime;
		this.addTime = addTime;
		this.manMachineFlag = manMachineFlag;
		this.lookBackFlag = lookBackFlag;
		// orderFlag is the only primitive, so it can never be null and reads 0 when not supplied.
		this.orderFlag = orderFlag;
		this.paperType = paperType;
		this.userName = userName;
		this.latestDate = latestDate;
		this.scoreShowFlag = scoreShowFlag;
		this.answerShowFlag = answerShowFlag;
		this.minAnswerMinutes = minAnswerMinutes;
		this.roomtype = roomtype;
		this.examDomain = examDomain;
	}

	/**
	 * Gson uses this no-arg constructor when it is present. Every String field then starts as null
	 * and orderFlag as 0, and any key missing from the JSON keeps that default.
	 */
	public PaperBean() {
	}

	/**
	 * Returns whichever of ID, id or paperid Gson read. For example, {"paperid":"7"} makes this
	 * return "7".
	 */
	public String getID() {
		return this.ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUseType() {
		return this.useType;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}

	public String getCatalogID() {
		return catalogID;
	}

	public void setCatalogID(String catalogID) {
		this.catalogID = catalogID;
	}

	public String getValidityDate() {
		return this.validityDate;
	}

	public void setValidityDate(String validityDate) {
		this.validityDate = validityDate;
	}

	/**
	 * Filled from answerMinutes or time. For {"time":"90"} this returns the text "90", and
	 * Integer.parseInt on it would throw NumberFormatException if the text were empty or not
	 * numeric.
	 */
	public String getAnswerMinutes() {
		return this.answerMinutes;
	}

	public void setAnswerMinutes(String answerMinutes) {
		this.answerMinutes = answerMinutes;
	}

	public String getTotalQuestion() {
		return this.totalQuestion;
	}

	public void setTotalQuestion(String totalQuestion) {
		this.totalQuestion = totalQuestion;
	}

	public String getTotalUseCounts() {
		return this.totalUseCounts;
	}

	public void setTotalUseCounts(String totalUseCounts) {
		this.totalUseCounts = totalUseCounts;
	}

	public String getAvailableCounts() {
		return this.availableCounts;
	}

	public void setAvailableCounts(String availableCounts) {
		this.availableCounts = availableCounts;
	}

	/**
	 * Filled from answeredCounts or answeredtimes, kept as text.
	 */
	public String getAnsweredCounts() {
		return this.answeredCounts;
	}

	public void setAnsweredCounts(String answeredCounts) {
		this.answeredCounts = answeredCounts;
	}

	/**
	 * Three keys feed this field: totalScore, mark and totalscore.
	 */
	public String getTotalScore() {
		return this.totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	/**
	 * Filled from highestScore or score.
	 */
	public String getHighestScore() {
		return this.highestScore;
	}

	public void setHighestScore(String highestScore) {
		this.highestScore = highestScore;
	}

	/**
	 * Filled from lastAnswerTime or lastdate, with no date parsing.
	 */
	public String getLastAnswerTime() {
		return this.lastAnswerTime;
	}

	public void setLastAnswerTime(String lastAnswerTime) {
		this.lastAnswerTime = lastAnswerTime;
	}

	public String getOrgBeginTime() {
		return orgBeginTime;
	}

	public void setOrgBeginTime(String orgBeginTime) {
		this.orgBeginTime = orgBeginTime;
	}

	public String getOrgEndTime() {
		return orgEndTime;
	}

	public void setOrgEndTime(String orgEndTime) {
		this.orgEndTime = orgEndTime;
	}

	public String getScoreShowTime() {
		return scoreShowTime;
	}

	public void setScoreShowTime(String scoreShowTime) {
		this.scoreShowTime = scoreShowTime;
	}

	public String getAnswerShowTime() {
		return answerShowTime;
	}

	public void setAnswerShowTime(String answerShowTime) {
		this.answerShowTime = answerShowTime;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getManMachineFlag() {
		return manMachineFlag;
	}

	public void setManMachineFlag(String manMachineFlag) {
		this.manMachineFlag = manMachineFlag;
	}

	public String getLookBackFlag() {
		return lookBackFlag;
	}

	public void setLookBackFlag(String lookBackFlag) {
		this.lookBackFlag = lookBackFlag;
	}

	/**
	 * A JSON number that does not fit an int makes Gson fail the whole parse instead of setting
	 * this field.
	 */
	public int getOrderFlag() {
		return orderFlag;
	}

	public void setOrderFlag(int orderFlag) {
		this.orderFlag = orderFlag;
	}

	public String getPaperType() {
		return paperType;
	}

	public void setPaperType(String paperType) {
		this.paperType = paperType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLatestDate() {
		return latestDate;
	}

	public void setLatestDate(String latestDate) {
		this.latestDate = latestDate;
	}

	public String getScoreShowFlag() {
		return scoreShowFlag;
	}

	public void setScoreShowFlag(String scoreShowFlag) {
		this.scoreShowFlag = scoreShowFlag;
	}

	public String getAnswerShowFlag() {
		return answerShowFlag;
	}

	public void setAnswerShowFlag(String answerShowFlag) {
		this.answerShowFlag = answerShowFlag;
	}

	public String getMinAnswerMinutes() {
		return minAnswerMinutes;
	}

	public void setMinAnswerMinutes(String minAnswerMinutes) {
		this.minAnswerMinutes = minAnswerMinutes;
	}

	public String getRoomtype() {
		return roomtype;
	}

	public void setRoomtype(String roomtype) {
		this.roomtype = roomtype;
	}

	public String getExamDomain() {
		return examDomain;
	}

	public void setExamDomain(String examDomain) {
		this.examDomain = examDomain;
	}
}
