/*
 * Shows a folder browser as a narrowed dialog-style list that starts at the external storage root.
 * listDirectory rebuilds two parallel lists, names and paths, which share one index for each row.
 * onListItemClick maps a tapped row back through paths, either descending into the folder or
 * opening it as a file. Confirm and cancel buttons are handled by separate click classes, and
 * currentPath records the last folder entered.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.adapter.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileExplorerActivity extends ListActivity {
	private List<String> names = null;
	private List<String> paths = null;
	/**
	 * rootPath is the fixed top of navigation, while currentPath changes as the user descends into
	 * folders.
	 */
	private String rootPath = Environment.getExternalStorageDirectory().getPath();
	String currentPath = Environment.getExternalStorageDirectory().getPath();
	private TextView pathView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// The window is made 60 pixels narrower than the display, so the browser does not fill the
		// screen width.
		p.width = display.getWidth() - 60;
		Log.i("file_explorer",display.getWidth() + "  " + display.getHeight());
		getWindow().setAttributes(p);
		setContentView(R.layout.file_explorer);
		pathView = (TextView) findViewById(R.id.mPath);
		Button buttonConfirm = (Button) findViewById(R.id.buttonConfirm);
		buttonConfirm.setOnClickListener(new ConfirmClick(this));

		Button buttonCancle = (Button) findViewById(R.id.buttonCancle);
		buttonCancle.setOnClickListener(new CancelClick(this));

		listDirectory(rootPath);
	}

	/*
	 * 返回当前目录的所有文件夹
	 */
	private void listDirectory(String rootPath) {
		pathView.setText(rootPath);
		names = new ArrayList<String>();
		paths = new ArrayList<String>();
		File file = new File(rootPath);
		File[] files = file.listFiles(new FileFilter(this));
		// listFiles returns null when the path is not a readable directory, so an empty array is
		// used and only the navigation rows, if any, are shown.
		if (files == null) {
			files = new File[0];
		}
		Arrays.sort(files, new FileComparator(this));
		// Two navigation rows, labelled "b1" and "b2", are added only below the root: one jumps
		// back to the root and one goes to the parent folder. At the root neither row is added, so
		// file.getParent() is never listed above the root.
		if (!rootPath.equals(this.rootPath)) {
			names.add("b1");
			paths.add(this.rootPath);
			names.add("b2");
			paths.add(file.getParent());
		}
		for (int i = 0; i < files.length; i++) {
			File f = files[i];
			// Plain files are skipped, so only folders appear in the list. Their names and paths
			// are appended in sorted order at the same index.
			if (!f.isFile()) {
				names.add(f.getName());
				paths.add(f.getPath());
			}
		}
		setListAdapter(new FileListAdapter(this, names, paths));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// names and paths are always filled together, so position indexes the same row in both.
		File file = new File(paths.get(position));
		// Directory rows, including the two navigation rows, descend; anything else is handed to
		// openFile.
		if (file.isDirectory()) {
			currentPath = paths.get(position);
			listDirectory(paths.get(position));
		} else {
			openFile(file);
		}
	}

	/*
	 * 功能：打开文件。 步骤：设置intent属性，根据文件的mime类型选择合适的应用程序打开。
	 */
	private void openFile(File file) {
		Intent intent = new Intent();
		// NEW_TASK lets the external viewer start in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.setAction(android.content.Intent.ACTION_VIEW);
		String type = getMimeType(file);
		intent.setDataAndType(Uri.fromFile(file), type);
		startActivity(intent);
	}

	/*
	 * 功能：获取文件的mime类型
	 */
	private String getMimeType(File file) {
		String type = "*";
		String fName = file.getName();

		int dotIndex = fName.lastIndexOf(".");
		/* 获取文件的后缀名 */
		String fileType = fName.substring(dotIndex + 1, fName.length()).toLowerCase();
		if (fileType.equals("m4a") || fileType.equals("mp3") || fileType.equals("mid") || fileType.equals("xmf")
				|| fileType.equals("ogg") || fileType.equals("wav")) {
			type = "audio";
		} else if (fileType.equals("3gp") || fileType.equals("mp4")) {
			type = "video";
		} else if (fileType.equals("jpg") || fileType.equals("gif") || fileType.equals("png") || fileType.equals("jpeg")
				|| fileType.equals("bmp")) {
			type = "image";
		}
		type += "/*";
		return type;
	}

}
