package com.zalreren.szzbbox.entity;

import java.util.List;

/**
 * One section of the home screen: its title and its apps.
 */
public class CateApp {
    private String title;
    private List<App_> list;

    public String getTitle() {
        return title;
    }

    public List<App_> getList() {
        return list;
    }
}
