/*
 * Displays HTML body fragments inside a fixed page template and passes image taps from the page
 * back to Java. Each load method wraps the given fragment in a document with a stylesheet (normal
 * or large text, with or without an empty trailing div) and two script functions. Those functions
 * call this view through the JavaScript interface named android, which setupWebView registers.
 * Page script can hand a list of image URLs to addImageUrls; showBigImage later searches that list
 * and, like onImageClick, reports to the ImageClickListener. Scroll changes go to a
 * ScrollListener, so both listeners must be set before the page is scrolled or its images are
 * tapped.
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

@SuppressLint("NewApi")
public class RollListenerhskWebView extends WebView {
	/**
	 * Used for resource lookups in setupWebView and pxToDp; it is assigned only after the WebView
	 * superclass constructor returns.
	 */
	private Context context;
	/**
	 * Receives every scroll change; onScrollChanged calls it without a null check, so it has to be
	 * set before the content can scroll.
	 */
	private ScrollListener scrollListener;
	private ProgressBar progressBar;
	/**
	 * Callback with the same four arguments as View.onScrollChanged: the new horizontal and
	 * vertical scroll origin, followed by the previous ones.
	 */
	public interface ScrollListener {
		void onScrollChanged2(int l, int t, int oldl, int oldt);
	};

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
	/**
	 * Lets WebView update its own state first, then forwards the same coordinates to the
	 * registered listener.
	 */
	@Override  
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {  
	    super.onScrollChanged(l, t, oldl, oldt);  
	    scrollListener.onScrollChanged2(l, t, oldl, oldt);  
	}







	/**
	 * Coordinates of the most recent press and release, relative to this view; each new gesture
	 * overwrites them.
	 */
	private float downX = 0, downY = 0, upX = 0, upY = 0;

	/**
	 * Only records where a press started and ended. The event is always handed on to WebView, so
	 * scrolling, link taps and selection work as in a plain WebView, and the return value is
	 * WebView's own.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.downX = event.getX();
			this.downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			this.upX = event.getX();
			this.upY = event.getY();

			float absdy = Math.abs(this.upY - this.downY);
			float absdx = Math.abs(this.upX - this.upY);
			break;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Each constructor stores the context before setupWebView runs, because setupWebView reads the
	 * display metrics through it.
	 */
	public RollListenerhskWebView(Context context) {
		super(context, null);
		this.context = context;
		setupWebView();
	}

	public RollListenerhskWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupWebView();

	}

	public RollListenerhskWebView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setupWebView();
	}


	/**
	 * Called from every constructor. It can be called again later to reapply the same settings.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void setupWebView() {
		WebSettings settings = this.getSettings();
		// JavaScript has to be on for the seeImage and bigImage functions injected into every
		// page, and for page script to reach the android interface.
		settings.setJavaScriptEnabled(true);
		settings.setDefaultFontSize(17);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDomStorageEnabled(true);
		// Scroll bars and overscroll effects are turned off in both directions; scrolling itself
		// still works and is still reported through onScrollChanged.
		this.setVerticalScrollBarEnabled(false);
		this.setVerticalScrollbarOverlay(false);
		this.setHorizontalScrollBarEnabled(false);
		this.setHorizontalScrollbarOverlay(false);
		this.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// Both clients are replaced on every call, so a client set elsewhere with
		// setWebChromeClient or setWebViewClient is lost if setupWebView runs again.
		this.setWebChromeClient(new WebChromeClient());

		this.setWebViewClient(new PageWebViewClient(this));
		// Exposes the @JavascriptInterface methods below as window.android; the injected scripts
		// call onImageClick and showBigImage through this name, and page script can call
		// addImageUrls.
		this.addJavascriptInterface(this, "android");

		DisplayMetrics dm = new DisplayMetrics();
		 // The screen width is converted to dp and later written into each page's CSS as the img
		 // max-width. For example, 1080 px wide at density 3.0 gives 360, so images get
		 // max-width:360px.
		 imageMaxWidth = context.getResources().getDisplayMetrics().widthPixels;
		imageMaxWidth = pxToDp(imageMaxWidth);
	}

	// Always installs the view's own long-click handler, ignoring the given listener
	@Override
	public void setOnLongClickListener(View.OnLongClickListener listener) {
		super.setOnLongClickListener(new LongClickListenerImpl(this));
	}

	/**
	 * Divides by the display density and adds 0.5 before truncating, which rounds to the nearest
	 * whole dp for non-negative input: 1080 / 2.75 = 392.7, plus 0.5 is 393.2, giving 393.
	 */
	public int pxToDp(float px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (px / scale + 0.5f);
	}

	/**
	 * 最大图片的宽
	 */
	private int imageMaxWidth = 100;

	
	//设定h1-h15的样式（h1-h8居中，h9-h15首行缩进2字符）
	public void loadHtml(String data) {
		// Goes through the overridden loadDataWithBaseURL below, so the fragment is wrapped in the
		// normal-size template; data is treated as body content, not a full document.
		this.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
	}

	public void loadHtmlLarge(String data) {
		// Large-text template: body text is 20px on 40px lines instead of 16px on 32px, and
		// headings are scaled up (h1 is 27px on 60px lines instead of 21px on 45px).
		this.loadLargeData(null, data, "text/html", "utf-8", null);
	}

	public void loadHtmlWithBottom(String data) {
		// Same template as loadHtml, plus an empty element with id bottom after the content.
		this.loadDataWithBottom(null, data, "text/html", "utf-8", null);
	}

	public void loadHtmlLargeWithBottom(String data) {
		// Large-text template with the trailing bottom element.
		this.loadLargeDataWithBottom(null, data, "text/html", "utf-8", null);
	}
	/**
	 * Overridden so that any caller, including loadHtml, gets the normal-size template. The three
	 * other loaders call super directly instead, which keeps their own template from being wrapped
	 * a second time by this one.
	 */
	@Override
	public void loadDataWithBaseURL(String baseUrl, String data,
			String mimeType, String encoding, String historyUrl) {
		// The heading styles are CSS classes (.h1 to .h15), so they apply to elements marked
		// class="h1" and so on, not to h1 tags. The two p rules merge, giving paragraphs a 2em
		// first-line indent, 16px text and 32px lines. The fragment is placed as it is inside a
		// black 16px div.
		data = new StringBuffer().append("<html><head>").append("\n")
				.append("<style type=\"text/css\">")
				.append(" img {max-width:" + imageMaxWidth + "px; position:relative;margin-left:2em;}")
				.append("\n")
				.append(".h1{font-size: 21px;color: #000000;line-height: 45px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h2{font-size: 19px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h3{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h4{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h5{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h6{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h7{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h8{font-size: 18px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h9{font-size: 18px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h10{font-size: 18px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h11{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h12{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h13{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h14{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h15{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append("p{text-indent:2em}")
				.append("\n")
				.append("p{font-size: 16px;line-height:32px;}")
				.append("\n").append("</style>").append("\n")
				.append("<script>function seeImage(imaId){window.android.onImageClick(imaId);} </script>")
				.append("<script>function bigImage(imaName){window.android.showBigImage(imaName)  } </script>")
				.append("</head>").append("\n").append("<body>")
				.append("<div style=\"color:#000000;font-size: 16px;")
				.append("\">").append(data).append("</div>").append("</body>")
				.append("</html>").toString();
		// Base and history URLs are passed through unchanged; loadHtml passes null for both.
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}

	/**
	 * Mirrors the override above with larger sizes. It must call super.loadDataWithBaseURL,
	 * because calling the override would nest this whole document inside the normal template.
	 */
	public void loadLargeData(String baseUrl, String data, String mimeType,
			String encoding, String historyUrl) {
		data = new StringBuffer().append("<html><head>").append("\n")
				.append("<style type=\"text/css\">")
				.append(" img {max-width:" + imageMaxWidth + "px; position:relative;margin-left:2em;}")
				.append("\n")
				.append(".h1{font-size: 27px;color: #000000;line-height: 60px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h2{font-size: 25px;color: #000000;line-height: 45px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h3{font-size: 24px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h4{font-size: 23px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h5{font-size: 24px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h6{font-size: 24px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h7{font-size: 24px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h8{font-size: 22px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
				.append("\n")
				.append(".h9{font-size: 22px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h10{font-size: 22px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h11{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h12{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h13{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h14{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append(".h15{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
				.append("\n")
				.append("p{text-indent:2em}")
				.append("\n")
				.append("p{font-size: 20px;line-height:40px;}")
				.append("\n").append("</style>").append("\n")
				.append("<script>function seeImage(imaId){window.android.onImageClick(imaId);} </script>")
				.append("<script>function bigImage(imaName){window.android.showBigImage(imaName)  } </script>")
				.append("</head>").append("\n").append("<body>")
				.append("<div style=\"color:#000000;font-size: 20px;")
				.append("\">").append(data).append("</div>").append("</body>")
				.append("</html>").toString();
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);

	}

	   /**
	    * Normal-size template followed by an empty div with id bottom after the content div, which
	    * gives the page an element at the very end of the content.
	    */
	   public void loadDataWithBottom(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
	        data = new StringBuffer()
	        .append("<html><head>")
	        .append("\n")
	        .append("<style type=\"text/css\">")
	        .append(" img {max-width:" + imageMaxWidth + "px; position:relative;margin-left:2em;}")
	        .append("\n")
	        .append(".h1{font-size: 21px;color: #000000;line-height: 45px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h2{font-size: 19px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h3{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h4{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h5{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h6{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h7{font-size: 19px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h8{font-size: 18px;color: #000000;line-height: 30px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h9{font-size: 18px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h10{font-size: 18px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h11{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h12{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h13{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h14{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h15{font-size: 17px;color: #000000;line-height: 25px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append("p{text-indent:2em}")
	        .append("\n")
	        .append("p{font-size: 16px;line-height:32px;}")
	        .append("\n")
	        .append("</style>")
	        .append("\n")
	        .append("<script>function seeImage(imaId){window.android.onImageClick(imaId);} </script>")
	                .append("<script>function bigImage(imaName){window.android.showBigImage(imaName)  } </script>")
	                .append("</head>")
	        .append("\n")
	        .append("<body>")
	        .append("<div style=\"color:#000000;font-size: 16px;")
	        .append("\">")
	        .append(data)
	        .append("</div>")
	        .append("<div id=\"bottom")
	        .append("\">")
	        .append("</div>")
	        .append("</body>")
	        .append("</html>").toString();
	        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	    }

	    /**
	     * Large-size counterpart of loadDataWithBottom, combining the large stylesheet with the
	     * trailing bottom div.
	     */
	    public void loadLargeDataWithBottom(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
	        data = new StringBuffer()
	        .append("<html><head>")
	        .append("\n")
	        .append("<style type=\"text/css\">")
	        .append(" img {max-width:" + imageMaxWidth + "px; position:relative;margin-left:2em;}")
	        .append("\n")
	        .append(".h1{font-size: 27px;color: #000000;line-height: 60px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h2{font-size: 25px;color: #000000;line-height: 45px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h3{font-size: 24px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h4{font-size: 23px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h5{font-size: 24px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h6{font-size: 24px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h7{font-size: 24px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h8{font-size: 22px;color: #000000;line-height: 40px;text-align:center;font-weight:bold;}")
	        .append("\n")
	        .append(".h9{font-size: 22px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h10{font-size: 22px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h11{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h12{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h13{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h14{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append(".h15{font-size: 21px;color: #000000;line-height: 35px;text-indent:2em;font-weight:bold;}")
	        .append("\n")
	        .append("p{text-indent:2em}")
	        .append("\n")
	        .append("p{font-size: 20px;line-height:40px;}")
	        .append("\n")
	        .append("</style>")
	        .append("\n")
	        .append("<script>function seeImage(imaId){window.android.onImageClick(imaId);} </script>")
	                .append("<script>function bigImage(imaName){window.android.showBigImage(imaName)  } </script>")
	                .append("</head>")
	        .append("\n")
	        .append("<body>")
	        .append("<div style=\"color:#000000;font-size: 20px;")
	        .append("\">")
	        .append(data)
	        .append("</div>")
	        .append("<div id=\"bottom")
	        .append("\">")
	        .append("</div>")
	        .append("</body>")
	        .append("</html>").toString();
	        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);

	    }
	
	/**
	 * onImageClicked receives the numeric id passed by seeImage as a string; onBigImageClicked
	 * receives an entry from the list given to addImageUrls, or an empty string when no entry
	 * matched.
	 */
	public interface ImageClickListener {
        void onImageClicked(String imageUrl);

        void onBigImageClicked(String imageUrl);
    }
	
	/**
	 * @param clickId
	 *            被点击图片的唯一标识
	 */

	@JavascriptInterface
	public void onImageClick(int clickId) {
		// The int id becomes text through string concatenation, so id 7 arrives as "7".
		// imageListener is used without a null check and has to be set before the page can call
		// this.
		imageListener.onImageClicked("" + clickId);
		System.out.println("imageClickListener    " + clickId);
	}

	/**
	 * Called by the page's bigImage function with a partial image name or path. Every stored URL
	 * that contains src as a substring is a match, and because the loop does not stop, the last
	 * match wins: with entries a/x.png and b/x.png and src x.png, b/x.png is reported.
	 */
	@JavascriptInterface
	public void showBigImage(String src) {
		System.out.println("bigImage    " + src);
		String imageUrlFinale = "";
		for (String imageUrl : imageUrls) {
			if (imageUrl.indexOf(src) >= 0) {
				imageUrlFinale = imageUrl;
			}
		}
		imageListener.onBigImageClicked(imageUrlFinale + "");
	}

	/**
	 * Appends every given URL to imageUrls. Nothing clears the list, so entries from earlier calls
	 * and earlier pages stay, and duplicates are kept.
	 */
	@JavascriptInterface
	public void addImageUrls(String[] urls) {
		for (int i = 0; i < urls.length; i++) {
			imageUrls.add(urls[i]);
		}

	}

	/**
	 * Candidates searched by showBigImage, in the order they were added.
	 */
	private ArrayList<String> imageUrls = new ArrayList<String>();

	private ImageClickListener imageListener;

	/**
	 * Must be called before any image on the page can be tapped, since both bridge methods report
	 * to this listener unconditionally.
	 */
	public void setImageListener(ImageClickListener imageListener) {
		this.imageListener = imageListener;
	}
	

}
