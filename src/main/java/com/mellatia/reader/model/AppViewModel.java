/*
 * ViewModel with no state or behaviour of its own.
 */
package com.mellatia.reader.model;

import androidx.lifecycle.ViewModel;

public class AppViewModel extends ViewModel {
    public AppViewModel() {

    }
}
