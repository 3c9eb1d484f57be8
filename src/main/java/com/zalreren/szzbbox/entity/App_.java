package com.zalreren.szzbbox.entity;

/**
 * One app or banner from the server; progress is the app's download progress in percent, set
 * locally.
 */
public class App_ {
    private int id;
    private int type;
    private String title;
    private String logo;
    private String downurls;
    private String package_name;
    private int progress;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getDownurls() {
        return downurls;
    }

    public String getPackage_name() {
        return package_name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
