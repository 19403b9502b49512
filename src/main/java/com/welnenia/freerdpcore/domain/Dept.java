package com.welnenia.freerdpcore.domain;

/**
 * Department record whose identity is its deptId alone, so it works in sets and as a map key
 * whatever its name or parent.
 */
public class Dept {
    private String deptId;
    private String deptName;
    private String parentId;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Dept)) {
            return false;
        }
        String id = ((Dept) o).deptId;
        return deptId == null ? id == null : deptId.equals(id);
    }

    @Override
    public int hashCode() {
        return deptId == null ? 0 : deptId.hashCode();
    }
}
