package com.cyleren.nursharyalphabets.model;

/**
 * An animal with its picture and sound, or a palette colour (id is the ARGB int, name the "#rrggbb").
 */
public class Rhymes {
    private int id;
    private String name;
    private int image;
    private int audioFile;

    public Rhymes(int id, String name, int image, int audioFile) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.audioFile = audioFile;
    }

    public Rhymes(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getAudioFile() {
        return audioFile;
    }
}
