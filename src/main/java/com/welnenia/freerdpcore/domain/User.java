/*
 * Holds a user's department name and parent name through plain getters and setters, with no
 * checks.
 */
package com.welnenia.freerdpcore.domain;

public class User {
    private String deptName;
    private String parentName;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
