/*
 * Value holder for a letter or key. Its shorter constructors serve screens that need fewer fields:
 * each chains to the six-argument one and leaves the ids it is not given at 0.
 */
package com.cyleren.nursharyalphabets.model;

/**
 * A letter (or key) with its sound, colour and pictures. GuessActivity uses colorCode for the
 * number ("1".."3") of the right picture.
 */
public class Alphabet {
    private int id;
    private String name;
    private int sound;
    private String colorCode;
    private int alphaImgDetail;
    private int forImage;
    /**
     * Set only by the seven-argument constructor and 0 otherwise.
     */
    private int guessImage;

    public Alphabet(int id, String name, int sound, String colorCode, int alphaImgDetail, int forImage) {
        this.id = id;
        this.name = name;
        this.sound = sound;
        this.colorCode = colorCode;
        this.alphaImgDetail = alphaImgDetail;
        this.forImage = forImage;
    }

    /**
     * The argument order differs from the first constructor (sound first, name last), which keeps
     * the two signatures distinct. Every value except guessImage is passed on unchanged.
     */
    public Alphabet(int sound, int id, int guessImage, int alphaImgDetail, int forImage, String colorCode, String name) {
        this(id, name, sound, colorCode, alphaImgDetail, forImage);
        this.guessImage = guessImage;
    }

    public Alphabet(int id, String name, int sound, String colorCode) {
        this(id, name, sound, colorCode, 0, 0);
    }

    /**
     * id is left at 0; the two-argument form below also leaves sound at 0.
     */
    public Alphabet(String name, int sound, String colorCode) {
        this(0, name, sound, colorCode);
    }

    public Alphabet(String name, String colorCode) {
        this(0, name, 0, colorCode);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSound() {
        return sound;
    }

    public String getColorCode() {
        return colorCode;
    }

    public int getAlphaImgDetail() {
        return alphaImgDetail;
    }

    public int getForImage() {
        return forImage;
    }

    public int getGuessImage() {
        return guessImage;
    }
}
