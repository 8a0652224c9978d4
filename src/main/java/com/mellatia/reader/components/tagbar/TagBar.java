/*
 * Makes the radio buttons under tagbarBox act as one single-choice filter. The constructor
 * registers this view as each button's listener. When a button becomes checked, the others are
 * unchecked and its tag is reported as a string to the listener, if one is set.
 */
package com.mellatia.reader.components.tagbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.mellatia.reader.databinding.TagbarBinding;

/**
 * 文件类型标签栏：每个按钮的tag为"*"或DiskFileHelper.fileTypeGroupPatterns的一个分组key，
 * 同一时间只选中一个。
 */
public class TagBar extends FrameLayout implements CompoundButton.OnCheckedChangeListener {
    public interface OnTagValueListener {
        void onValueChanged(RadioButton radioButton, String tagValue);
    }

    private final TagbarBinding binding;
    private OnTagValueListener onTagValueListener;

    public TagBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TagbarBinding.inflate(LayoutInflater.from(context), this, true);
        // Every child is cast to RadioButton, so any other kind of child in the box throws when
        // the bar is built.
        for (int i = 0; i < binding.tagbarBox.getChildCount(); i++) {
            ((RadioButton) binding.tagbarBox.getChildAt(i)).setOnCheckedChangeListener(this);
        }
    }

    public void setOnTagValueListener(OnTagValueListener onTagValueListener) {
        this.onTagValueListener = onTagValueListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking the other buttons calls back here with isChecked false, and returning at once
        // keeps those calls from reporting anything.
        if (!isChecked) {
            return;
        }
        // 按钮不在RadioGroup中，需手动取消其它按钮的选中
        for (int i = 0; i < binding.tagbarBox.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) binding.tagbarBox.getChildAt(i);
            if (radioButton != button) {
                radioButton.setChecked(false);
            }
        }
        if (onTagValueListener != null) {
            onTagValueListener.onValueChanged((RadioButton) button, String.valueOf(button.getTag()));
        }
    }
}
