package com.mellatia.office.lok;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Clipboard content handed to the office engine: its entries, one per format.
 */
public class LokClipboardData implements Serializable {
    public ArrayList<LokClipboardEntry> clipboardEntries = new ArrayList<>();
}
