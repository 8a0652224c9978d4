package com.mellatia.office.lok;

import java.io.Serializable;

/**
 * Container for clipboard data.
 */
public class LokClipboardEntry implements Serializable {
    /**
     * Format label for the bytes in data; both fields are public and start as null.
     */
    public String mime;
    public byte[] data;
}
