/*
 * Collects Kotlin extension helpers for Android views and screens: visibility and layout setters,
 * throttled clicks, RecyclerView layout setup, text and drawable styling, activity launching with
 * extras, and a ViewPager listener adapter. Most view setters return their receiver so calls can
 * be chained. Click throttling keeps its state in two tags on each view, which clickEnable reads
 * and rewrites on every tap. The launch helpers turn vararg key/value pairs into a Bundle through
 * toBundle before putting them on the Intent. The drawable helpers build a GradientDrawable and,
 * on API 21 and above, can wrap it in a RippleDrawable.
 */
package com.fenvoza.common.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.fenvoza.common.utils.UIUtils
import java.io.Serializable

/**
 * show
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * hidden
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * gone
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * set visible or invisible
 */
fun View.setVisible(visible: Boolean) {
    // False gives INVISIBLE, so the view keeps its layout space; setGone is the variant that frees
    // the space.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setGone(visible: Boolean) {
    // The flag means "make gone": true hides with GONE and false shows the view.
    visibility = if (visible) View.GONE else View.VISIBLE
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // Passing attachToRoot false lets the parent build matching LayoutParams without adding the
    // view, so the caller must add it, for example by returning it from an adapter.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * click
 */
fun View.click(onClick: (v: View) -> Unit) {
    // Every tap passes through clickEnable, which records the tap time even when it rejects the
    // tap. With the default 600 ms and taps at 0, 500 and 1000 ms, the first runs, the second is
    // blocked (500 < 600), and the third is also blocked because it is measured from 500.
    setOnClickListener {
        if (clickEnable()) {
            onClick(it)
        }
    }
}

/**
 * The time is kept as a view tag under a fixed integer key. A missing tag reads as 0, so the first
 * click on a view always passes, since the current time is far above any interval.
 */
private var <T : View> T.triggerLastTime: Long
    /**
     * 获取上次点击时间值
     */
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    /**
     * 设置点击时间值
     */
    set(value) {
        setTag(1123460103, value)
    }

/**
 * With no tag stored, the interval defaults to 600 ms. It is compared against differences of
 * System.currentTimeMillis, so the unit is milliseconds.
 */
private var <T : View> T.triggerDelay: Long
    /**
     * 获取设置的时间间隔
     */
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else 600
    /**
     * 设置点击的间隔
     */
    set(value) {
        setTag(1123461123, value)
    }

/**
 * 距上次点击已超过间隔时才可点击；每次点击都会记录时间
 */
private fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastTime = triggerLastTime
    val timeInterval = triggerDelay
    // Uses >= so a tap exactly one interval after the previous one is accepted.
    val enable = currentTime - lastTime >= timeInterval
    // Written whether or not the tap is accepted, so a burst of taps keeps pushing the next
    // allowed time forward.
    triggerLastTime = currentTime
    return enable
}

/**
 *  设置宽高
 */
fun View.widthAndHeight(width: Int, height: Int): View {
    // If the view has no params yet, a new instance is created, but both sizes are overwritten at
    // once, so only its type matters. Assigning layoutParams back makes the view request a new
    // layout.
    val params = this.layoutParams ?: ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    params.width = width
    params.height = height
    this.layoutParams = params
    return this
}


/**
 * Int.MAX_VALUE means leave that side unchanged, so margin(topMargin = 8) changes only the top. As
 * a result, Int.MAX_VALUE itself can never be set as a margin.
 */
fun View.margin(
    leftMargin: Int = Int.MAX_VALUE,
    topMargin: Int = Int.MAX_VALUE,
    rightMargin: Int = Int.MAX_VALUE,
    bottomMargin: Int = Int.MAX_VALUE
): View {
    // Precondition: layoutParams must be a MarginLayoutParams or a subclass. A null value or any
    // other type throws here.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    //设置左边距
    if (leftMargin != Int.MAX_VALUE) {
        params.leftMargin = leftMargin
    }
    //设置上边距
    if (topMargin != Int.MAX_VALUE) {
        params.topMargin = topMargin
    }
    //设置右边距
    if (rightMargin != Int.MAX_VALUE) {
        params.rightMargin = rightMargin
    }
    //设置下边距
    if (bottomMargin != Int.MAX_VALUE) {
        params.bottomMargin = bottomMargin
    }
    this.layoutParams = params
    return this
}


/**
 * 获取去掉前后空格的字符串
 */
fun EditText.content(): String {
    //定义起始指针，结束指针，不满足则继续移动
    var start = 0
    // end starts at the last index. Empty text gives -1, the loop is skipped, and subSequence(0,
    // 0) returns an empty string.
    var end = this.text.length - 1
    //定义标记，是否去掉前面的空格，是否去掉后面的空格
    var flag = false
    //单循环判断
    while (start <= end) {
        //原理：每次循环总有一边结束循环，因为false会走完前面或后面的输入空格。
        //任何环境下1 true && true ， 0 false && false ，2 false && true  ， 3 true && false
        //是否跳过前面的空格 && 是否去掉后面的空格
        val startFlag = if (!flag) this.text[start] <= ' ' else this.text[end] <= ' '
        //判断  :: 是否去掉前或后面空格
        if (!flag) {//去掉前面
            if (startFlag) {//如果是空格，起始指针加一
                start++
            } else {
                // The first non-blank char from the front switches to the back scan. If everything
                // is blank, start passes end and the result is empty. Example: "  ab " gives start
                // 2 and end 3, so the result is "ab".
                flag = true//否则翻转flag去掉后面空格
            }
        } else {  //去掉后面
            if (startFlag) {//如果是空格：结束指针减一，否则跳出循环
                end--
            } else {
                // The last non-blank char from the back has been found, so [start, end] is the
                // trimmed range.
                break
            }
        }
    }
    //截取利用start和end截取之间的字符串
    return this.text.subSequence(start, end + 1).toString()
}

/**
 * spanCount 0 picks a linear list and any other value picks a grid. GridLayoutManager rejects
 * counts below 1. Fixed size tells RecyclerView that adapter changes don't resize the view itself,
 * and nested scrolling is turned off.
 */
fun RecyclerView.vertical(spanCount:Int = 0 ): RecyclerView {
    this.setHasFixedSize(true)
    this.isNestedScrollingEnabled = false
    this.layoutManager = if (spanCount == 0) {
        LinearLayoutManager(context).apply {
            isAutoMeasureEnabled = true
        }
    } else {
        GridLayoutManager(context, spanCount)
    }
    return this
}

/**
 * Same as vertical but laid out sideways. In the grid case, spanCount is the number of rows.
 */
fun RecyclerView.horizontal(spanCount:Int = 0 ): RecyclerView {
    this.setHasFixedSize(true)
    this.isNestedScrollingEnabled = false
    this.layoutManager = if (spanCount == 0) {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
            isAutoMeasureEnabled = true
        }
    } else {
        GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false)
    }
    return this
}

fun TextView.textColor(@ColorRes colorId: Int): TextView {
    setTextColor(UIUtils.getColor(colorId))
    return this
}

fun TextView.size(id: Int): TextView {
    // id is a dimension resource. getDimensionPixelSize rounds it to whole pixels, and
    // COMPLEX_UNIT_PX stops TextView from scaling it again.
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(id).toFloat())
    return this
}

fun TextView.drawLeft(@DrawableRes resId: Int): TextView {
    // setCompoundDrawables uses the bounds already set on the drawable rather than its intrinsic
    // size. It also replaces all four slots, so any other side drawables are cleared.
    this.setCompoundDrawables(UIUtils.getDrawable(resId), null, null, null)
    return this
}

fun TextView.drawRight(@DrawableRes resId: Int): TextView {
    this.setCompoundDrawables(null, null, UIUtils.getDrawable(resId), null)
    return this
}

fun TextView.clearDrawable(): TextView {
    this.setCompoundDrawables(null, null, null, null)
    return this
}

fun ImageView.setIDrawable(@DrawableRes resId: Int, @ColorRes colorId: Int): ImageView {
    // mutate() gives this drawable its own state, so the tint does not reach other users of the
    // same resource.
    val d = DrawableCompat.wrap(UIUtils.getDrawable(resId)).mutate()
    DrawableCompat.setTint(d, UIUtils.getColor(colorId))
    this.setImageDrawable(d)
    return this
}



fun Fragment.able(vararg args: View) {
    // Each view passed is enabled; an empty argument list does nothing.
    for (view in args) view.isEnabled = true
}

fun Fragment.unable(vararg args: View) {
    for (view in args) view.isEnabled = false
}

fun Fragment.clickable(vararg args: View) {
    for (view in args) view.isClickable = true
}

fun Fragment.unclickable(vararg args: View) {
    for (view in args) view.isClickable = false
}

/**
 * Same wrap, mutate and tint steps as setIDrawable, but the drawable is returned for the caller to
 * place.
 */
fun tint(@DrawableRes resId: Int, @ColorRes colorId: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(UIUtils.getDrawable(resId)).mutate()
    DrawableCompat.setTint(wrappedDrawable, UIUtils.getColor(colorId))

    return wrappedDrawable
}


/**
 * Unlike click, there is no throttling. Each view's existing listener is replaced, and the
 * callback receives the view's id, which is View.NO_ID for views without one.
 */
fun Activity.onClick(args: Array<View>, onClick: (id: Int) -> Unit) {
    args.forEach { item ->
        item.setOnClickListener {
            onClick(item.id)
        }
    }
}

fun Fragment.onClick(args: Array<View>, onClick: (id: Int) -> Unit) {
    args.forEach { view ->
        view.setOnClickListener {
            onClick(view.id)
        }
    }
}


inline fun <reified T : Any> Fragment.startActivity() {
    // Does nothing while the fragment has no host activity.
    activity?.let {
        it.startActivity(Intent(it, T::class.java))
    }
}

inline fun <reified T : Any> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(activity, T::class.java)
    val bundle = params.toBundle()
    intent.putExtras(bundle)
    startActivity(intent)
}


/**
 * The default requestCode -1 is negative, so Android delivers no result. The call goes through the
 * host activity, so the result arrives in the activity's onActivityResult.
 */
inline fun <reified T : Any> Fragment.goToActivityResult(
    bundle: Array<out Pair<String, Any?>>? = null,
    requestCode: Int = -1) {
    activity?.let {
        val intent = Intent(it, T::class.java)
        // The inner it is the pairs array and shadows the activity.
        bundle?.let {
            val bun = it.toBundle()
            intent.putExtras(bun)
        }
        it.startActivityForResult(intent, requestCode)
    }
}

inline fun <reified T : Any> Activity.startActivity() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Any> Activity.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    val bundle = params.toBundle()
    intent.putExtras(bundle)
    startActivity(intent)
}

inline fun <reified T : Any> Context.startActivity() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Any> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    val bundle = params.toBundle()
    intent.putExtras(bundle)
    startActivity(intent)
}

inline fun <reified T : Any> Activity.goToActivityForResult(
    bundle: Array<out Pair<String, Any?>>? = null,
    requestCode: Int = -1) {
    val intent = Intent(this, T::class.java)
    bundle?.let {
        val bun = it.toBundle()
        intent.putExtras(bun)
    }
    // The result arrives in this activity's onActivityResult only when requestCode is zero or
    // above.
    startActivityForResult(intent, requestCode)
}

/**
 * Branches are checked from top to bottom and the first match picks the put method. A value that
 * matches no branch is left out. A null value is stored with putSerializable, so the key still
 * exists. If a key appears twice, the later pair overwrites the earlier one.
 */
@Suppress("UNCHECKED_CAST")
fun Array<out Pair<String, Any?>>.toBundle(): Bundle {
    val bundle = Bundle()
    for (pair in this) {
        val value = pair.second
        when (value) {
            null -> bundle.putSerializable(pair.first, null)
            is Int -> bundle.putInt(pair.first, value)
            is Long -> bundle.putLong(pair.first, value)
            is CharSequence -> bundle.putCharSequence(pair.first, value)
            is String -> bundle.putString(pair.first, value)
            is Float -> bundle.putFloat(pair.first, value)
            is Double -> bundle.putDouble(pair.first, value)
            is Char -> bundle.putChar(pair.first, value)
            is Short -> bundle.putShort(pair.first, value)
            is Boolean -> bundle.putBoolean(pair.first, value)
            is Serializable -> bundle.putSerializable(pair.first, value)
            is Parcelable -> bundle.putParcelable(pair.first, value)
            is IntArray -> bundle.putIntArray(pair.first, value)
            is LongArray -> bundle.putLongArray(pair.first, value)
            is FloatArray -> bundle.putFloatArray(pair.first, value)
            is DoubleArray -> bundle.putDoubleArray(pair.first, value)
            is CharArray -> bundle.putCharArray(pair.first, value)
            is ShortArray -> bundle.putShortArray(pair.first, value)
            is BooleanArray -> bundle.putBooleanArray(pair.first, value)
            is Array<*> -> when {
                // isArrayOf checks the array's runtime element type, not the types of the elements
                // it holds.
                value.isArrayOf<CharSequence>() ->bundle.putCharSequenceArray(pair.first, value as Array<CharSequence>)
                value.isArrayOf<String>() ->bundle.putStringArray(pair.first, value as Array<String>)
                value.isArrayOf<Parcelable>() ->bundle.putParcelableArray(pair.first, value as Array<Parcelable>)
            }
        }
    }
    return bundle
}

fun TextView.html(html: String) {
    // On API 24 and above, the separator flags make block elements such as paragraphs, headings,
    // list items, divs and blockquotes end with a single newline. Older versions use the legacy
    // call and its default spacing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = (Html.fromHtml(html, FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                or FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                or FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                or FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                or FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                or FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE))
    } else {
        this.text = (Html.fromHtml(html))
    }
}




fun TabLayout.setTabWidthBy(fieldName: String) {
    // post defers the work until after the currently queued layout passes, so the tab views exist
    // when they are read.
    post {
        try {
            //拿到tabLayout的mTabStrip属性
            val mTabStripField = javaClass.getDeclaredField("slidingTabIndicator")
            mTabStripField.isAccessible = true

            val mTabsLinearLayout = mTabStripField.get(this) as LinearLayout

            // 30 dp is converted to pixels and used as the margin on each side, so neighbouring
            // tabs end up 60 dp apart.
            val sideMargin = UIUtils.dp2px(30)

            for (i in 0 until mTabsLinearLayout.childCount) {
                val tabView = mTabsLinearLayout.getChildAt(i)

                //拿到tabView中名为fieldName的属性
                val mTextViewField = tabView.javaClass.getDeclaredField(fieldName)
                mTextViewField.isAccessible = true

                val mTextView = mTextViewField.get(tabView) as View

                tabView.setPadding(0, 0, 0, 0)

                // Both specs of 0 mean UNSPECIFIED, so the child reports its natural width.
                mTextView.measure(0, 0)

                val params = tabView.layoutParams as LinearLayout.LayoutParams
                // Each tab becomes exactly as wide as its measured child, with no padding.
                params.width = mTextView.measuredWidth
                params.leftMargin = sideMargin
                params.rightMargin = sideMargin
                tabView.layoutParams = params

                tabView.invalidate()
            }

        } catch (e: Exception) {
            // Any failure, such as a missing field or a failed cast, is only logged. Tabs
            // processed before the failure keep their changes.
            e.printStackTrace()
        }
    }

}

fun Int.dp2px(): Int {
    // Adding 0.5 before truncating rounds positive results to the nearest pixel. Example: 10 at
    // density 2.75 gives 27.5 + 0.5 = 28.
    return (0.5f + (this).toFloat() * UIUtils.resource.displayMetrics.density).toInt()
}

fun View.createDrawable(@ColorInt color: Int = Color.TRANSPARENT,
                        radius: Float = 0f,
                        topRadius: Float = 0f,
                        @ColorInt strokeColor: Int = Color.TRANSPARENT,
                        strokeWidth: Int = 0,
                        enableRipple: Boolean = true,
                        @ColorInt rippleColor: Int = Color.parseColor("#88999999")
                        ):Drawable{
    // Delegates to the Context version with every argument unchanged.
    return context.createDrawable(color, radius, topRadius, strokeColor, strokeWidth, enableRipple, rippleColor)
}

fun Context.createDrawable(@ColorInt color:Int = Color.TRANSPARENT,
                           radius:Float = 0f,
                           topRadius:Float = 0f,
                           @ColorInt strokeColor:Int = Color.TRANSPARENT,
                           strokeWidth:Int = 0,
                          enableRipple:Boolean = true,
                          @ColorInt rippleColor:Int = Color.parseColor("#88999999")
                           ):Drawable {
    val drawable = GradientDrawable().apply {
        setColor(color)
        // A radius of 0 leaves the corners square.
        if (radius != 0f) {//四周都有弧度
            cornerRadius = radius
        }
        // Applied after the uniform radius, so it wins when both are given. Values come in x/y
        // pairs for top-left, top-right, bottom-right and bottom-left, so only the top two corners
        // are rounded.
        if (topRadius != 0f) {//只有上方的两个角有弧度
            cornerRadii = floatArrayOf(topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f)
        }
        // With the default width of 0, no stroke is visible.
        setStroke(strokeWidth, strokeColor)
    }

    // With ripple turned off, or below API 21, the plain shape is returned. Otherwise the shape
    // becomes the ripple's content and there is no mask.
    return if (Build.VERSION.SDK_INT >= 21 && enableRipple) {
        RippleDrawable(ColorStateList.valueOf(rippleColor)
        ,drawable,null)
    } else {
        drawable
    }

}

fun ViewPager.pageChange(pageListener: PageChangeListener.() -> Unit) {

    // The builder block runs once, here, to fill in the actions. Each ViewPager callback below
    // forwards to its action only if one was set. Each call adds one more listener to the pager.
    val listener = PageChangeListener().apply(pageListener)
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            listener.mStateChangeAction?.invoke(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            listener.mPageScrolledAction?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            listener.mPageSelectedAction?.invoke(position)
        }
    })
}
