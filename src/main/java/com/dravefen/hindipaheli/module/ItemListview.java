package com.dravefen.hindipaheli.module;

/**
 * One article of guide.sqlite: its title, its HTML text and the drawable name of its icon.
 */
public class ItemListview {
    private int id;
    private String title;
    private String text;
    private String icon;

    public ItemListview(int id, String title, String text, String icon) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
