/*
 * A vertical layout that builds a grid of numbered buttons, five to each horizontal row. Each call
 * to addButton or addStyledButton appends one button to rowLayout. The row is added to the layout
 * when it holds five buttons or when the last button arrives. buttonIndex then advances and wraps
 * back to 1 after the last button, so the next pass starts a new grid. Both methods share
 * rowLayout and buttonIndex, so the buttons of one grid must be added in order from 1 up to the
 * total.
 */
package com.fenvoza.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.ContentUtils;

public class QuestionNoDoneLayout extends LinearLayout{
	
	
	public int currentIndex = 0;
	
//中间参数
	LinearLayout rowLayout = new LinearLayout(getContext());
	/**
	 * The 1-based position of the next button within the current pass.
	 */
	int buttonIndex = 1;
	
	public QuestionNoDoneLayout(Context context)
	{
		super(context);
	}
	
	public QuestionNoDoneLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * 添加按钮到布局
	 */
    public void addButton(String value, final Dialog d) {
        setOrientation(LinearLayout.VERTICAL);

        Button b = new Button(getContext());
        b.setBackgroundResource(R.drawable.question_button_selected);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(8, 8, 8, 8);

        // Buttons in full rows stretch with weight 1, while buttons in a partial last row get a
        // fixed height. Example: 12 questions give 12 - 2 = 10, so buttons 1 to 10 are weighted,
        // and 11 and 12 get (screenWidth - 210) / 5, which is 174 for a width of 1080.
        if (buttonIndex <= ContentUtils.getQuestionCount() - ContentUtils.getQuestionCount() % 5) {
            lp.weight = 1;
        } else {
            b.setHeight((AppContext.screenWidth - 60 - 150) / 5);
        }

        b.setLayoutParams(lp);
        b.setText(formatNumber(value));
        rowLayout.addView(b);
        // Every fifth button closes the row and starts a new horizontal one.
        if (buttonIndex % 5 == 0) {
            addView(rowLayout);
            rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(0);
        }
        // Adds the partial last row. When the count is a multiple of five, the row was just
        // replaced by an empty one, so an empty row is added. As in addStyledButton, rowLayout is
        // then replaced, so a second pass starts in a new row.
        if (buttonIndex == ContentUtils.getQuestionCount()) {
            addView(rowLayout);
            rowLayout = new LinearLayout(getContext());
        }
        b.setOnClickListener(new QuestionNoDialogClickListener(this, b, d));
        buttonIndex++;
        if (buttonIndex == ContentUtils.getQuestionCount() + 1) {
            buttonIndex = 1;
        }
    }
	
    /**
     * 添加指定样式的按钮
     * @param value
     * @param style
     * @param size
     */
	public void addStyledButton(String value, int style, int size){
		setOrientation(LinearLayout.VERTICAL);

		Button b = new Button(getContext());
		if(style == STYLE_GRAY){
			b.setBackgroundResource(R.drawable.btn_bg_lightgray);		
			b.setTextColor(getContext().getResources().getColor(R.color.black));
		}
		else if(style == STYLE_BLUE){
			b.setBackgroundResource(R.drawable.btn_bg_lightblue);
			b.setTextColor(getContext().getResources().getColor(R.color.white));
			
		}
		else if(style == STYLE_GREEN){
			b.setBackgroundResource(R.drawable.btn_bg_lightgreen);
			b.setTextColor(getContext().getResources().getColor(R.color.white));
		}
		else {
			b.setBackgroundResource(R.drawable.btn_bg_lightred);
			b.setTextColor(getContext().getResources().getColor(R.color.white));

		}
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(8, 8, 8, 8);
		
		// Same rule as in addButton, with the total taken from size; for example, size 7 weights
		// buttons 1 to 5.
		if(buttonIndex <= size - size%5){
			lp.weight = 1;
		}
		else{
			//如果是最后一行
			b.setHeight((AppContext.screenWidth-60-150)/5);
		}

		b.setLayoutParams(lp );
		b.setText(formatNumber(value));
		rowLayout.addView(b);

		if( buttonIndex%5 == 0 ){
			addView(rowLayout);
			rowLayout = new LinearLayout(getContext());
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		}
		
		if(buttonIndex == size){
			addView(rowLayout);
			//AddView之后如果rowlayout不置空再添加的话，会报错java.lang.IllegalStateException: The specified child already has a parent. You must call removeView() on the child's parent first.
			rowLayout = new LinearLayout(getContext());
		}
		
		b.setOnClickListener(new QuestionNoClickListener(this, b));
		
		buttonIndex++;
		if(buttonIndex == size+1)buttonIndex=1;
		
	}
	
	 /**
	  * Pads one-digit values with a leading zero, so "7" becomes "07". The value must parse as an
	  * int, or parseInt throws NumberFormatException.
	  */
	 private String formatNumber(String code) {
	        if(Integer.parseInt(code)<=9){
	        	code = "0"+code;
	        }
	        return code;
	    }


	public static final int STYLE_GRAY = 0;
	public static final int STYLE_BLUE = 1;
	public static final int STYLE_GREEN = 2;
	public static final int STYLE_RED = 3;
}
