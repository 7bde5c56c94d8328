/*
 * One permission entry: a description string and a list of sub entries. Each sub entry holds only
 * a name. Neither level has setters.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.util.List;

public class PermissionGroupItem {
    private String des;
    private List<PermissionGroupItem.SubBean> sub;

    public String getDes() {
        return des;
    }

    public List<PermissionGroupItem.SubBean> getSub() {
        return sub;
    }

    /**
     * Each sub entry carries just a name, readable through its getter.
     */
    public static class SubBean {
        private String name;

        public String getName() {
            return name;
        }

    }
}
