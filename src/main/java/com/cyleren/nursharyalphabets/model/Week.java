package com.cyleren.nursharyalphabets.model;

/**
 * A day, month or season page of WeekDayActivity. The callers pass "" as the first argument.
 */
public class Week {
    private String id;
    private String name;
    private int image;
    private int sound;
    private String colorCode;

    public Week(String id, String name, int image, int sound, String colorCode) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.sound = sound;
        this.colorCode = colorCode;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getSound() {
        return sound;
    }

    public String getColorCode() {
        return colorCode;
    }
}
