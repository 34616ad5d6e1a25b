package com.cyleren.nursharyalphabets.model;

/**
 * A tile (id, name, picture) or, in TableActivity, a table's heading with its newline-separated rows.
 */
public class Category {
    private int id;
    private String name;
    private int imgDrawable;
    private String details;

    public Category(int id, String name, int imgDrawable) {
        this.id = id;
        this.name = name;
        this.imgDrawable = imgDrawable;
    }

    public Category(String name, String details) {
        this.name = name;
        this.details = details;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImgDrawable() {
        return imgDrawable;
    }

    public String getDetails() {
        return details;
    }
}
