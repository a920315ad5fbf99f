package com.firebase.newsapp.models;

/** One item of the database: its title, image URL, target URL and category. */
public class Model {
    /**
     * A database record that lacks a key leaves its field null, as with MainActivityTest's "bare"
     * item.
     */
    public String title;
    public String image;
    public String url;
    public String category;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }
}
