/*
 * Holder for a role's id, name and department list, with setters only; the list reference is
 * stored as given.
 */
package com.welnenia.freerdpcore.domain;

import java.util.List;

public class Role {
    private String roleId;
    private String roleName;
    private List<Dept> depts;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setDepts(List<Dept> depts) {
        this.depts = depts;
    }
}
