package com.dravefen.hindipaheli.module;

/**
 * One category of guide.sqlite: its name and the drawable name of its icon.
 */
public class Categorie {
    private int id;
    private String name;
    private String icon;

    public Categorie(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
