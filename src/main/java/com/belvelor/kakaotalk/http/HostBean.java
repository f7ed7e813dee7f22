/*
 * Holds one host entry (id, zone name and path); BeanUtils.resolveHostList fills it from JSON
 * objects and HostReadUtils.hostDeduplication compares entries by zoneName.
 */
package com.belvelor.kakaotalk.http;

public class HostBean {
    private String id;
    private String zoneName;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
