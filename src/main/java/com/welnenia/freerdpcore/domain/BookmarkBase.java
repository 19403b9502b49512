/*
 * Plain holder for one bookmark's id, label and hostname, filled by the gateways and read by the
 * adapters; the list adapter treats an id of 0 or less as not a stored bookmark.
 */
package com.welnenia.freerdpcore.domain;

public class BookmarkBase {
    private long id;
    private String label;
    private String hostname;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }
}
