/*
 * A WebView subclass that wraps HTML fragments in a styled page, turns raw touch sequences into
 * swipe, tap and edge-of-page callbacks, and lets page scripts report image taps back to Java.
 * Every constructor runs initSettings, which enables JavaScript, installs the clients, exposes
 * this object to page scripts as "android" and sizes images to the screen width in dp. Each load
 * method builds a head with fixed CSS classes and two script helpers that call into the Java
 * methods exposed through that bridge. The big-image lookup relies on URLs that scripts first push
 * in through addImageUrls. The scroll, gesture and image listeners are plain fields that the host
 * sets and the callbacks read directly.
 */
package com.fenvoza.flingpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * 可以检测或监听滚动的WebView
 */

@SuppressLint("NewApi")
public class RollListenerWebView extends WebView {

	/**
	 * Raw view coordinates in pixels, saved on ACTION_DOWN and compared against the ACTION_UP
	 * values when the gesture ends.
	 */
	private float touchDownX = 0;
	private float touchDownY = 0;
	/**
	 * Written only on ACTION_UP, so between gestures these hold the end point of the previous
	 * touch.
	 */
	private float touchUpX = 0;
	private float touchUpY = 0;

	/**
	 * Read on every scroll change without a null check, so it needs to be set before the view can
	 * scroll.
	 */
	private ScrollListener scrollListener;

	private GestureListener gestureListener;

	private ProgressBar progressBar;

	/**
	 * The value 100 applies only until initSettings replaces it with the screen width converted by
	 * pxToDp. That happens during construction, so every built page sees the converted value.
	 */
	private int imageMaxWidth = 100;

	/**
	 * Collects URLs pushed from page scripts through addImageUrls. It is only ever appended to: it
	 * is never cleared, and duplicates stay in the list.
	 */
	private ArrayList<String> imageUrls = new ArrayList<String>();

	/**
	 * Kept for resource lookups. It has to be assigned before initSettings runs, because
	 * initSettings reads the display metrics through it.
	 */
	private Context context;

	private ImageClickListener imageListener;

	public RollListenerWebView(Context context) {
		super(context, null);
		// The assignment comes before initSettings because that method uses context to compute
		// imageMaxWidth.
		this.context = context;
		initSettings();
	}

	public RollListenerWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initSettings();
	}

	public RollListenerWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initSettings();
	}

	// 将WebView的滚动变化转发给监听器
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Forwards every scroll position change, horizontal and vertical, current and previous,
		// after the base class has updated its own state.
		scrollListener.onScrolled(l, t, oldl, oldt);
	}

	// 设置滚动监听
	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setGestureListener(GestureListener gestureListener) {
		this.gestureListener = gestureListener;
	}

	// 定义个滚动监听接口
	public interface ScrollListener {
		/**
		 * 监听滚动
		 * 
		 * @param l
		 *            当前x坐标
		 * @param t
		 *            当前y坐标
		 * @param oldl
		 *            上一个x坐标
		 * @param oldt
		 *            上一个y坐标
		 */
		public void onScrolled(int l, int t, int oldl, int oldt);
	}

	/**
	 * Callbacks fired from onTouchEvent when the finger lifts. onTouchUp always comes first, and
	 * several of the others can fire for the same gesture.
	 */
	public interface GestureListener {
		public void onSwipeRight();

		public void onSwipeLeft();

		public void onScrollToTop();

		public void onScrollToBottom();

		public void onTap();

		public void onTouchUp();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only DOWN and UP are inspected, so MOVE events do not affect detection. A gesture is
		// judged purely by its start and end points.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			touchDownY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			touchUpX = event.getX();
			touchUpY = event.getY();

			// Vertical travel in pixels. It caps the horizontal swipe checks, so a diagonal drag
			// of 200 px or more vertically is not treated as a left or right swipe.
			float upDown = Math.abs(touchUpY - touchDownY);
			float leftRight = Math.abs(touchUpX - touchUpY);

			// Fires on every lift, before any of the classified callbacks below.
			gestureListener.onTouchUp();
			// 竖直上滑 判断滚动到顶部事件
			if (getScrollY() == 0) {
				// At the very top of the page, a downward drag of more than 180 px counts as
				// pulling past the top.
				if (touchUpY - touchDownY > 180) {
					gestureListener.onScrollToTop();
				}
			}
			// 竖直下滑 判断滚动到底部事件
			if (getScrollY() != 0) {
				// The page is treated as at the bottom when the scaled content height minus the
				// visible bottom edge floors to 0 or 1. For example, content height 1000 at scale
				// 2.0 gives 2000; with view height 1500 and scrollY 500 the difference is 0, so an
				// upward drag of more than 180 px fires onScrollToBottom.
				if (Math.floor(Math.abs((getContentHeight() * getScale() - (getHeight() + getScrollY()))))==0||Math.floor(Math.abs((getContentHeight() * getScale() - (getHeight() + getScrollY()))))==1) {
					if (touchUpY - touchDownY < -180) {
						gestureListener.onScrollToBottom();
					}
				}
			}
			else {
				// When scrollY is 0, an upward drag of more than 180 px also fires
				// onScrollToBottom, without checking content height. Both the top check above and
				// this one run while scrollY is 0.
				if (touchUpY - touchDownY < -180) {
					gestureListener.onScrollToBottom();
				}
			}
			// 从左向右滑 判断滑动事件
			if (touchUpX - touchDownX > 180 && upDown < 200) {
				gestureListener.onSwipeRight();
			}
			// 从右向左滑 判断滑动事件
			if (touchUpX - touchDownX < -180 && upDown < 200) {
				gestureListener.onSwipeLeft();
			}
			// 只点击 判断点击事件
			if (Math.abs( touchDownX - touchUpX) <= 20 && Math.abs( touchDownY - touchUpY) <= 20) {
				gestureListener.onTap();
			}
		}
		// Returning the base result keeps the WebView's own scrolling, link handling and long
		// press working, because detection here only observes events.
		return super.onTouchEvent(event);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void initSettings() {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		// SINGLE_COLUMN layout, together with the CSS max-width on images, keeps wide content
		// within the screen.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 防止文章中有宽度超出屏幕的图片
		settings.setDefaultFontSize(17);// 默认字体大小
		settings.setJavaScriptCanOpenWindowsAutomatically(true); // js打开新窗口
		settings.setDomStorageEnabled(true);

		setVerticalScrollBarEnabled(false);
		setVerticalScrollbarOverlay(false);
		setHorizontalScrollBarEnabled(false);
		setHorizontalScrollbarOverlay(false);
		setOverScrollMode(OVER_SCROLL_NEVER);

		setWebChromeClient(new WebChromeClient());
		// Page loading goes through RollWebViewClient, which receives this view.
		setWebViewClient(new RollWebViewClient(this));

		// Exposes this object to page JavaScript as window.android. The seeImage and bigImage
		// helpers in every generated page rely on this name to reach the @JavascriptInterface
		// methods below.
		addJavascriptInterface(this, "android");

		DisplayMetrics metrics = new DisplayMetrics();
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// Converts the screen width in pixels to dp and uses it as the CSS max-width in px. For
		// example, 1080 px at density 3.0 gives 1080 / 3 + 0.5 = 360.5, which truncates to 360.
		imageMaxWidth = pxToDp(screenWidth);
	}

	// 忽略传入的监听器，始终使用内部的长按监听
	@Override
	public void setOnLongClickListener(View.OnLongClickListener listener) {
		// Whatever listener is passed in, including null, is ignored. The view always installs a
		// RollLongClickListener bound to itself.
		super.setOnLongClickListener(new RollLongClickListener(this));
	}

	/**
	 * Divides by display density and adds 0.5 before the int cast, so the result is rounded to the
	 * nearest whole number for positive inputs.
	 */
	public int pxToDp(float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue / scale + 0.5f);
	}

	public void loadHtml(String data) {
		// Goes through the overridden loadDataWithBaseURL, so the fragment gets the small-font
		// wrapper with a null base URL and history URL.
		this.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
	}

	public void loadLargeHtml(String data) {
		// Large-font variant with no trailing bottom div; it uses the same null URLs and UTF-8
		// HTML settings.
		this.loadLargeFontHtml(null, data, "text/html", "utf-8", null);
	}

	public void loadHtmlWithBottom(String data) {
		this.loadSmallFontHtmlWithBottom(null, data, "text/html", "utf-8", null);
	}

	public void loadLargeHtmlWithBottom(String data) {
		this.loadLargeFontHtmlWithBottom(null, data, "text/html", "utf-8", null);
	}

	/**
	 * Overriding this means any caller, inside or outside the class, gets its data wrapped in the
	 * small-font page shell. The other load methods therefore call the super version directly,
	 * which avoids wrapping twice.
	 */
	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		int h1 = 21;
		int h2 = 19;
		int h3 = 19;
		int h4 = 19;
		int h5 = 19;
		int h6 = 19;
		int h7 = 19;
		int h8 = 18;
		int h9 = 18;
		int h10 = 18;
		int h11 = 17;
		int h12 = 17;
		int h13 = 17;
		int h14 = 17;
		int h15 = 17;

		int p = 16;

		int line1 = 45;
		int lineOther = 30;
		int lineP = 32;

		int offset = 2;

		// The styles are CSS classes named .h1 to .h15, not heading tags, so content must use
		// class attributes to get them. Classes h1 to h8 are centered, and h9 to h15 are indented
		// 2em with a line height of lineOther - 5 = 25 px. The two p rules cascade, so paragraphs
		// get both the 2em indent and the 16 px size with a 32 px line height.
		StringBuffer html = new StringBuffer()
				.append("<html><head>")

				.append("\n").append("<style type=\"text/css\"> img {max-width:" + imageMaxWidth + "px; position:relative;margin-left:2em;}")

				.append("\n").append(".h1{font-size: " + h1 + "px;" + "color: #000000;" + "line-height: " + line1 + "px;" + "text-align:center;"
						+ "font-weight:bold;}")

				.append("\n").append(".h2{font-size: " + h2 + "px;" + "color: #000000;" + "line-height: " + (lineOther + 10) + "px;"
						+ "text-align:center;" + "font-weight:bold;}")

				.append("\n").append(".h3{font-size: " + h3 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
						+ "font-weight:bold;}")

				.append("\n").append(".h4{font-size: " + h4 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
						+ "font-weight:bold;}")

				.append("\n").append(".h5{font-size: " + h5 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
						+ "font-weight:bold;}")

				.append("\n").append(".h6{font-size: " + h6 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
						+ "font-weight:bold;}")

				.append("\n").append(".h7{font-size: " + h7 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
						+ "font-weight:bold;}")

				.append("\n").append(".h8{font-size: " + h8 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
						+ "font-weight:bold;}")

				.append("\n").append(".h9{font-size: " + h9 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;"
						+ "text-indent:2em;" + "font-weight:bold;}")

				.append("\n").append(".h10{font-size: " + h10 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;"
						+ "text-indent:2em;" + "font-weight:bold;}")

				.append("\n").append(".h11{font-size: " + h11 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;"
						+ "text-indent:2em;" + "font-weight:bold;}")

				.append("\n").append(".h12{font-size: " + h12 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;"
						+ "text-indent:2em;" + "font-weight:bold;}")

				.append("\n").append(".h13{font-size: " + h13 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;"
						+ "text-indent:2em;" + "font-weight:bold;}")

				.append("\n").append(".h14{font-size: " + h14 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;"
						+ "text-indent:2em;" + "font-weight:bold;}")

				.append("\n").append(".h15{font-size: " + h15 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;"
						+ "text-indent:2em;" + "font-weight:bold;}")

				.append("\n").append("p{text-indent:" + offset + "em}")

				.append("\n")
				.append("p{"
						+
						"font-size: " + p + "px;" + "line-height:" + lineP + "px;" + "}")
				.append("\n").append("</style>")

				.append("\n").append("<script>function seeImage(imaId){window.android.onImageClick(imaId);} </script>")
				.append("<script>function bigImage(imaName){window.android.onBigImageClick(imaName)  } </script>")

				.append("</head>")

				.append("\n").append("<body>").append("<div style=\"color:#000000;font-size: " + p + "px;" + "\">").append(data).append("</div>")
				.append("</body>").append("</html>");
		// The base method receives the full generated document, and the baseUrl, MIME type,
		// encoding and history URL are passed through unchanged.
		super.loadDataWithBaseURL(baseUrl, html.toString(), mimeType, encoding, historyUrl);
	}

	/**
	 * Same page structure as the small-font version, with larger values: body 20 px, h1 line
	 * height 60, h2 line height lineOther + 5 = 45, and the remaining classes using 40 or 35.
	 */
	public void loadLargeFontHtml(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		int h1 = 27;
		int h2 = 25;
		int h3 = 24;
		int h4 = 23;
		int h5 = 24;
		int h6 = 24;
		int h7 = 24;
		int h8 = 22;
		int h9 = 22;
		int h10 = 22;
		int h11 = 21;
		int h12 = 21;
		int h13 = 21;
		int h14 = 21;
		int h15 = 21;

		int p = 20;

		int line1 = 60;
		int lineOther = 40;
		int lineP = 40;

		int offset = 2;

		StringBuffer html = new StringBuffer()

		.append("<html><head>")

		.append("\n").append("<style type=\"text/css\"> img {max-width:" + imageMaxWidth + "px; position:relative;margin-left:2em;}")

		.append("\n").append(".h1{font-size: " + h1 + "px;" + "color: #000000;" + "line-height: " + line1 + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h2{font-size: " + h2 + "px;" + "color: #000000;" + "line-height: " + (lineOther + 5) + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h3{font-size: " + h3 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h4{font-size: " + h4 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h5{font-size: " + h5 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h6{font-size: " + h6 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h7{font-size: " + h7 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h8{font-size: " + h8 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h9{font-size: " + h9 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h10{font-size: " + h10 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h11{font-size: " + h11 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h12{font-size: " + h12 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h13{font-size: " + h13 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h14{font-size: " + h14 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h15{font-size: " + h15 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append("p{text-indent:" + offset + "em}")

		.append("\n").append("p{" +

		"font-size: " + p + "px;" + "line-height:" + lineP + "px;" + "}").append("\n").append("</style>")

		.append("\n").append("<script>function seeImage(imaId){window.android.onImageClick(imaId);} </script>")
		.append("<script>function bigImage(imaName){window.android.onBigImageClick(imaName)  } </script>")

		.append("</head>")

		.append("\n").append("<body>").append("<div style=\"color:#000000;font-size: " + p + "px;" + "\">").append(data).append("</div>")
		.append("</body>").append("</html>");

		// Calls the base WebView method directly, so the overridden loadDataWithBaseURL does not
		// wrap this page a second time.
		super.loadDataWithBaseURL(baseUrl, html.toString(), mimeType, encoding, historyUrl);
	}

	/**
	 * Identical styling to the small-font loadDataWithBaseURL, plus an empty div with id "bottom"
	 * after the content, which gives the page an anchor at its end.
	 */
	public void loadSmallFontHtmlWithBottom(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		int h1 = 21;
		int h2 = 19;
		int h3 = 19;
		int h4 = 19;
		int h5 = 19;
		int h6 = 19;
		int h7 = 19;
		int h8 = 18;
		int h9 = 18;
		int h10 = 18;
		int h11 = 17;
		int h12 = 17;
		int h13 = 17;
		int h14 = 17;
		int h15 = 17;

		int p = 16;

		int line1 = 45;
		int lineOther = 30;
		int lineP = 32;

		int offset = 2;

		StringBuffer html = new StringBuffer()

		.append("<html><head>")

		.append("\n").append("<style type=\"text/css\"> img {max-width:" + imageMaxWidth + "px; position:relative;margin-left:2em;}")

		.append("\n").append(".h1{font-size: " + h1 + "px;" + "color: #000000;" + "line-height: " + line1 + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h2{font-size: " + h2 + "px;" + "color: #000000;" + "line-height: " + (lineOther + 10) + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h3{font-size: " + h3 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h4{font-size: " + h4 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h5{font-size: " + h5 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h6{font-size: " + h6 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h7{font-size: " + h7 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h8{font-size: " + h8 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h9{font-size: " + h9 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h10{font-size: " + h10 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h11{font-size: " + h11 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h12{font-size: " + h12 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h13{font-size: " + h13 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h14{font-size: " + h14 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h15{font-size: " + h15 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append("p{text-indent:" + offset + "em}")

		.append("\n").append("p{" +

				"font-size: " + p + "px;" + "line-height:" + lineP + "px;" + "}")
				.append("\n").append("</style>")

				.append("\n").append("<script>function seeImage(imaId){window.android.onImageClick(imaId);} </script>")
				.append("<script>function bigImage(imaName){window.android.onBigImageClick(imaName)  } </script>")

				.append("</head>")

				.append("\n").append("<body>").append("<div style=\"color:#000000;font-size: " + p + "px;" + "\">").append(data).append("</div>")
				.append("<div id=\"bottom").append("\">").append("</div>").append("</body>").append("</html>");

		// The super call is needed here too; going through the override would nest this whole
		// document inside another html shell.
		super.loadDataWithBaseURL(baseUrl, html.toString(), mimeType, encoding, historyUrl);
	}

	/**
	 * Large-font styling identical to loadLargeFontHtml, with the same empty "bottom" div appended
	 * after the content.
	 */
	public void loadLargeFontHtmlWithBottom(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		// h1-h15字体大小
		int h1 = 27;
		int h2 = 25;
		int h3 = 24;
		int h4 = 23;
		int h5 = 24;
		int h6 = 24;
		int h7 = 24;
		int h8 = 22;
		int h9 = 22;
		int h10 = 22;
		int h11 = 21;
		int h12 = 21;
		int h13 = 21;
		int h14 = 21;
		int h15 = 21;

		int p = 20;

		int line1 = 60;
		int lineOther = 40;
		int lineP = 40;

		int offset = 2;

		StringBuffer html = new StringBuffer()

		.append("<html><head>")

		.append("\n").append("<style type=\"text/css\"> img {max-width:" + imageMaxWidth + "px; position:relative;margin-left:2em;}")

		.append("\n").append(".h1{font-size: " + h1 + "px;" + "color: #000000;" + "line-height: " + line1 + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h2{font-size: " + h2 + "px;" + "color: #000000;" + "line-height: " + (lineOther + 5) + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h3{font-size: " + h3 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h4{font-size: " + h4 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h5{font-size: " + h5 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h6{font-size: " + h6 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h7{font-size: " + h7 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h8{font-size: " + h8 + "px;" + "color: #000000;" + "line-height: " + lineOther + "px;" + "text-align:center;"
				+ "font-weight:bold;}")

		.append("\n").append(".h9{font-size: " + h9 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h10{font-size: " + h10 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h11{font-size: " + h11 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h12{font-size: " + h12 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h13{font-size: " + h13 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h14{font-size: " + h14 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append(".h15{font-size: " + h15 + "px;" + "color: #000000;" + "line-height: " + (lineOther - 5) + "px;" + "text-indent:2em;"
				+ "font-weight:bold;}")

		.append("\n").append("p{text-indent:" + offset + "em}")

		.append("\n").append("p{" +

		"font-size: " + p + "px;" + "line-height:" + lineP + "px;" + "}").append("\n").append("</style>")

		.append("\n").append("<script>function seeImage(imaId){window.android.onImageClick(imaId);} </script>")
		.append("<script>function bigImage(imaName){window.android.onBigImageClick(imaName)  } </script>")

		.append("</head>")

		.append("\n").append("<body>").append("<div style=\"color:#000000;font-size: " + p + "px;" + "\">").append(data).append("</div>")
		.append("<div id=\"bottom").append("\">").append("</div>").append("</body>").append("</html>");

		// Sent straight to the base WebView, like the other variants, so the markup is loaded
		// exactly as built.
		super.loadDataWithBaseURL(baseUrl, html.toString(), mimeType, encoding, historyUrl);
	}

	/**
	 * 与js交互时用到的方法，在js里直接调用的
	 */
	@JavascriptInterface
	public void onImageClick(int src) {
		// Reached from the page's seeImage helper. The int id is turned into its decimal string,
		// so 7 arrives as "7". imageListener must already be set when a page image is tapped.
		imageListener.onImageClicked(src + "");
		System.out.println("imageClickListener    " + src);
	}

	/**
	 * 与js交互时用到的方法，在js里直接调用的
	 * @param imaName 大图的名字
	 */
	@JavascriptInterface
	public void onBigImageClick(String imaName) {
		// Stays empty if no stored URL contains imaName, and in that case the listener receives an
		// empty string.
		String url = "";
		System.out.println("bigImage    " + imaName);
		// Substring match with no break, so when several URLs contain the name the last one in the
		// list wins. An empty imaName matches every entry and also picks the last.
		for (String imageUrl : imageUrls) {
			if (imageUrl.indexOf(imaName) >= 0) {
				url = imageUrl;
			}
		}
		// Appending "" leaves the string unchanged; the listener always gets a non-null value.
		imageListener.onBigImageClicked(url + "");
	}

	/**
	 * Called from page scripts to register image URLs for onBigImageClick. Each call adds to the
	 * list built up by earlier calls rather than replacing it.
	 */
	@JavascriptInterface
	public void addImageUrls(String[] imageUrls) {
		// Copies entries one by one in array order, so the later-wins rule in onBigImageClick
		// follows the order in which scripts push URLs.
		for (int i = 0; i < imageUrls.length; i++) {
			this.imageUrls.add(imageUrls[i]);
		}
	}

	/**
	 * onImageClicked receives the numeric image id as text. onBigImageClicked receives the matched
	 * URL, or an empty string when nothing matched.
	 */
	public interface ImageClickListener {
		public void onImageClicked(String src);

		public void onBigImageClicked(String src);
	}

	/**
	 * 给图片添加监听事件
	 */
	public void setImageListener(ImageClickListener imageListener) {
		this.imageListener = imageListener;
	}

}
