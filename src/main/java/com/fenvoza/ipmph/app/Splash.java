/*
 * Launch screen that readies local storage before the app moves on. onCreate creates the storage
 * folders, puts the bundled SQLite database in place, ensures a member row tagged "System" exists,
 * and then runs SplashTask after two seconds. The order matters because ensureSystemUser queries
 * the database that prepareDatabase has just placed or updated. The database ships as the first
 * entry of a zipped raw resource and is unpacked to a temporary file, then renamed. If a file
 * already exists with a user_version below 2, the update script runs in one transaction instead.
 * All of this runs on the main thread inside onCreate.
 */
package com.fenvoza.ipmph.app;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.umeng.a.b;
import com.fenvoza.common.utils.DeviceUtils;
import com.fenvoza.common.data.SqlQuery;
import com.fenvoza.ipmph.app.utils.CurrentTimeUtils;
import com.fenvoza.ipmph.app.utils.AppUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

public class Splash extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_splash);
		checkInitState();

		/* 创建存放文件夹 */
		createStorageDirs();
		/** 将数据库从apk中放入sd卡中，已存在时按版本更新数据库 */
		prepareDatabase();
		/** 检测是否有"Android"用户 */
		ensureSystemUser();

		// The Handler is created on the UI thread, so SplashTask runs on the main looper 2000 ms
		// after setup finishes.
		new Handler().postDelayed(new SplashTask(this), 2000);
		Log.i("splash", DeviceUtils.getDeviceUtils(this).toString());
		b.c(this);

	}

	private void checkInitState() {
		Boolean.valueOf(AppUtil.check(this)).booleanValue();
	}
	/**
	 * 创建课件存放文件夹--> IPMPH、zip、paperRes
	 */
	private void createStorageDirs() {
		File zipsbasepath = new File(FilePaths.DATA_PATH);
		if (!zipsbasepath.exists()) {
			zipsbasepath.mkdirs();
		}
		// Unlike the data folder, the zip folder sits under ROOT_PATH.
		File zipspath = new File((new StringBuilder(String.valueOf(FilePaths.ROOT_PATH))).append("/zip/").toString());
		if (!zipspath.exists()) {
			zipspath.mkdirs();
		}
		// paperRes also sits under ROOT_PATH.
		File paperPath = new File(FilePaths.ROOT_PATH + "/paperRes/");
		if (!paperPath.exists()) {
			paperPath.mkdirs();
		}
	}
	/**
	 * 将数据库拷贝到SD卡，已存在时版本低则执行更新脚本
	 */
	public void prepareDatabase() {
		// Without mounted external storage the database step is skipped entirely, and
		// ensureSystemUser still queries whatever SqlQuery opens.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

			// DATA_PATH is joined directly with the file name, so it must end in a separator for
			// the database to land inside that folder.
			String dbPath = FilePaths.DATA_PATH + "ipmph.db";
			// 判断sdcard中是否存在了数据库
			try {
				File xxx = new File(dbPath);
				if (!xxx.exists()) {
					InputStream inputstream = getApplicationContext().getResources().openRawResource(R.raw.ipmph);
					// The temporary file lets the exists check on the next launch treat dbPath as
					// installed only after a full copy.
					File tmp = new File(dbPath + ".tmp");
					FileOutputStream fileoutputstream = new FileOutputStream(tmp);
					ZipInputStream zipinputstream = new ZipInputStream(new BufferedInputStream(inputstream));
					// Only the first zip entry is read; any later entries are ignored.
					zipinputstream.getNextEntry();
					BufferedInputStream buf = new BufferedInputStream(zipinputstream);

					byte[] buffer = new byte[8192];
					int count;
					// read returns -1 at end of stream, which also ends the loop.
					while ((count = buf.read(buffer)) > 0) {
						fileoutputstream.write(buffer, 0, count);
					}

					// If the copy throws, neither stream is closed and a partial file may be left
					// at the temporary path; dbPath only appears once the copy has completed.
					fileoutputstream.close();
					inputstream.close();
					if (!tmp.renameTo(xxx)) {
						throw new IOException("rename failed: " + dbPath);
					}
				} else {
					// NO_LOCALIZED_COLLATORS opens the file without setting up locale collation
					// metadata.
					SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
					// 获取数据库版本
					int version = db.getVersion();
					// 数据库版本小，则执行数据库更新
					if (version < 2) {
						db.beginTransaction();
						try {
							// A failure in the script is logged and the whole script is rolled
							// back; db is still closed below.
							executeSqlScript(db, R.raw.update);
							db.setTransactionSuccessful();
						} catch (Exception e) {
							Log.e("splash", "update script failed", e);
						} finally {
							db.endTransaction();
						}
					}
					db.close();

				}

			} catch (Exception e) {
				Log.i(null, e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * 确保存在特殊用户Android
	 */
	private void ensureSystemUser() {
		// The insert below runs only when no row has prop1 "System", so repeated launches add it
		// once.
		SqlQuery qa = new SqlQuery("select count(*) from zemember where prop1=?", "System");
		int count = qa.executeInt();
		if (count == 0) {
			// The device unique id is stored in the password column of the built-in "Android"
			// member.
			String userInnerCode = DeviceUtils.getUniqueId(getApplicationContext());
			String branchInnerCode = "";
			String classInnerCode = "";

			new SqlQuery(
					"insert into zemember(username,password,classid,addtime,adduser, BranchInnercode,modifytime,prop1) values(?,?,?,?,?,?,?,?)",
					"Android", userInnerCode, classInnerCode, CurrentTimeUtils.getCurrentTimeInString(), "Android", branchInnerCode,
					CurrentTimeUtils.getCurrentTimeInString(), "System").executeNoQuery();
		}
	}

	/**
	 * 执行数据库更新脚本
	 * 
	 * @param db
	 *            数据库源
	 * @param sqlScriptId
	 *            sql脚本ID
	 */
	private void executeSqlScript(SQLiteDatabase db, int sqlScriptId) throws java.io.IOException {
		InputStream sqlScriptStream = getApplicationContext().getResources().openRawResource(sqlScriptId);
		String sql = IOUtils.toString(sqlScriptStream, "utf-8");
		// Statements are split on every ';', so the script must not contain semicolons inside
		// string literals or triggers.
		String[] sqls = sql.split(";");

		for (int i = 0; i < sqls.length; i++) {

			db.execSQL(sqls[i]);
		}
	}
}
