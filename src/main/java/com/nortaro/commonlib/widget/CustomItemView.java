/*
 * Composite settings row: it inflates a fixed layout of icon, title, info text, update badge and
 * divider into itself, then applies the CustomItemStyle attributes given in XML. Callers then
 * change the right-hand info text, the title and the badge through the setters, each of which
 * returns early when the layout lacks the view it touches.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;

public class CustomItemView extends RelativeLayout {

	/**
	 * The shorter constructors delegate to the three-argument one, so inflation and attribute
	 * parsing happen in one place.
	 */
	public CustomItemView(Context context) {
		this(context, null);
	}

	private LinearLayout rl_root;
	private ImageView iv_icon;
	private TextView tv_content,tv_info;
	private View v_line;
	private ImageView iv_updateflag;

	/**
	 * findViewById returns null for any id the inflated layout lacks, hence the null checks in the
	 * setters.
	 */
	private void findViews() {
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_content = (TextView) findViewById(R.id.tv_content);
		iv_updateflag = (ImageView) findViewById(R.id.iv_updateflag);
		tv_info = (TextView) findViewById(R.id.tv_info);
		rl_root = (LinearLayout) findViewById(R.id.rl_root);
		v_line = findViewById(R.id.v_line);
	}


	public CustomItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated with a null parent, so the layout root's own layout_ parameters are dropped and
		// it is added with default wrap_content parameters.
		addView(inflater.inflate(R.layout.view_customitem, null));
		findViews();

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.CustomItemStyle);
		// Only attributes present in the XML are visited, so unset ones keep the layout's own
		// defaults.
		int count = typedArray.getIndexCount();

		for (int i = 0; i < count; i++) {
			int index = typedArray.getIndex(i);
			if(index == R.styleable.CustomItemStyle_devIcon){
				// The app logo doubles as the "no icon" marker: a resource equal to it, even when
				// set explicitly, hides the icon.
				if(typedArray.getResourceId(index, R.mipmap.app_logo) == R.mipmap.app_logo){
					iv_icon.setVisibility(GONE);
				}else{
					iv_icon.setVisibility(VISIBLE);
					iv_icon.setImageDrawable(getResources().getDrawable(typedArray.getResourceId(index, R.mipmap.app_logo)));
				}

			}else if(index == R.styleable.CustomItemStyle_devContent){
				tv_content.setText(typedArray.getString(index));
			}else if (index == R.styleable.CustomItemStyle_contentTextColor){
				tv_content.setTextColor(typedArray.getColor(index, Color.BLACK));
            }else if (index == R.styleable.CustomItemStyle_devBg) {
                int resId = typedArray.getResourceId(index, 0);
                // A zero resource id means no background was resolved, so the layout's own
                // background stays.
                if (resId != 0) {
                    rl_root.setBackgroundResource(resId);
                }
            } else if (index == R.styleable.CustomItemStyle_textStyle) {
                // Passed to Typeface.defaultFromStyle, which reads it as a Typeface style constant
                // (0 normal, 1 bold, 2 italic, 3 bold italic).
                int typeface = typedArray.getInteger(index, 0);
                tv_content.setTypeface(Typeface.defaultFromStyle(typeface));
            }else if(index == R.styleable.CustomItemStyle_showLine){
				// The divider is hidden with GONE unless the flag is true, so it then takes no
				// space.
				v_line.setVisibility(typedArray.getBoolean(index,false) ? VISIBLE:GONE);
			}
		}
		typedArray.recycle();
	}

	/**
	 * 右边的info，固定颜色
	 * @param text
	 */
	public void setDefaultContent(String text){
		if (tv_info == null) {
			return;
		}
		// Empty or null text clears the info but leaves its visibility as it was; non-empty text
		// shows it in the fixed C165 color.
		if(TextUtils.isEmpty(text)){
			tv_info.setText("");
		}else {
			tv_info.setTextColor(getResources().getColor(R.color.C165));
			tv_info.setVisibility(VISIBLE);
			tv_info.setText(text);
		}
	}

	/**
	 * 右边的info
	 * @param text
	 */
	public void setInfoContent(String text){
		if (tv_info == null) {
			return;
		}
		if(TextUtils.isEmpty(text)){
			tv_info.setText("");
		}else {
			tv_info.setVisibility(VISIBLE);
			tv_info.setTextColor(getResources().getColor(R.color.C25));
			tv_info.setText(text);
		}
	}

	/**
	 * Same rules as setInfoContent, with white text.
	 */
	public void setInfoContentMusic(String text){
		if (tv_info == null) {
			return;
		}
		if(TextUtils.isEmpty(text)){
			tv_info.setText("");
		}else {
			tv_info.setVisibility(VISIBLE);
			tv_info.setTextColor(getResources().getColor(R.color.white));
			tv_info.setText(text);
		}
	}

	public void setTitleContent(String text){
		if (tv_content == null) {
			return;
		}
		// Empty text clears the title without hiding it.
		if(TextUtils.isEmpty(text)){
			tv_content.setText("");
		}else {
			tv_content.setVisibility(VISIBLE);
			tv_content.setText(text);
		}
	}

    public void showUpdateFlag(boolean isUpdate){
		if (iv_updateflag == null) {
			return;
		}
        if(isUpdate) {
            iv_updateflag.setVisibility(VISIBLE);
        }else{
            iv_updateflag.setVisibility(GONE);
        }

    }
}
