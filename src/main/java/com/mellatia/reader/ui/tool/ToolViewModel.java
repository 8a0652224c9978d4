/*
 * Holds one text in MutableLiveData, set to a fixed string on construction and handed out by
 * getText as read-only LiveData.
 */
package com.mellatia.reader.ui.tool;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToolViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public ToolViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
