package com.cyleren.nursharyalphabets.model;

/**
 * One page of BodyPartsActivity: a name with a picture, or a colour name with its "#rrggbb" code.
 */
public class Body {
    private String name;
    private int image;
    private String colorCode;

    public Body(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public Body(String name, String colorCode) {
        this.name = name;
        this.colorCode = colorCode;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getColorCode() {
        return colorCode;
    }
}
