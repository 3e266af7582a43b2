package com.fenvoza.ipmph.app.module.download;

import java.io.Serializable;

/**
 * 下载实体类
 */
public class DownLoadBean implements Serializable {
	/**
	 * 下载状态
	 */
	public int downLoadStatus; // 下载状态
	/**
	 * 下载文件类型
	 */
	public String downLoadType; //下载文件类型
	/**
	 * 下载的文件名
	 */
	public String downLoadTitle; // 下载的文件名
	/**
	 * 文件ID
	 */
	public String downLoadId; // 文件ID
	/**
	 * 文件下载的url
	 */
	public String downLoadUrl; // 文件下载的url
	/**
	 * 文件大小
	 */
	public long downLoadTotal; // 文件大小
	/**
	 * 文件保存路径
	 */
	public String downLoadFileName; // 文件保存路径
	/**
	 * 下载进度
	 */
	public int downLoadProgress;//下载进度

}
